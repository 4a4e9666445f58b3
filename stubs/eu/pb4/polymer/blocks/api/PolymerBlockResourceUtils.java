// Stand-in for Polymer's PolymerBlockResourceUtils (outside code, not served by any registry).
package eu.pb4.polymer.blocks.api;

import net.minecraft.class_2680;

import java.util.EnumMap;
import java.util.Map;

public final class PolymerBlockResourceUtils {
    private static final Map<BlockModelType, Integer> HANDED_OUT = new EnumMap<>(BlockModelType.class);

    /** Hands out a fresh client state of the type's vanilla block, shown with the model. */
    public static synchronized class_2680 requestBlock(BlockModelType type, PolymerBlockModel model) {
        // This never runs out here, unlike Polymer, which can return null.
        int number = HANDED_OUT.merge(type, 1, Integer::sum);
        return new class_2680(type.carrier, type.name().toLowerCase() + " state " + number + " showing " + model.model());
    }
}
