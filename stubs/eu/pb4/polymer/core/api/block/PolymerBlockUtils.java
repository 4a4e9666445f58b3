// Stand-in for Polymer's PolymerBlockUtils (outside code, not served by any registry).
package eu.pb4.polymer.core.api.block;

import net.minecraft.class_2591;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PolymerBlockUtils {
    private static final Set<class_2591<?>> SERVER_SIDE = ConcurrentHashMap.newKeySet();

    /** Marks the types as server-side only: their data is never sent to clients. */
    public static void registerBlockEntity(class_2591<?>... types) {
        SERVER_SIDE.addAll(Set.of(types));
    }

    public static boolean isServerSide(class_2591<?> type) {
        return SERVER_SIDE.contains(type);
    }
}
