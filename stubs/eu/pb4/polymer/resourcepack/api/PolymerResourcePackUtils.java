// Stand-in for Polymer's PolymerResourcePackUtils (outside code, not served by any registry): what goes into the
// resource pack clients get.
package eu.pb4.polymer.resourcepack.api;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class PolymerResourcePackUtils {
    private static final Set<String> MODS = new LinkedHashSet<>();
    private static final Map<class_1792, Integer> MODEL_NUMBERS = new HashMap<>();

    /** Puts the mod's assets/ into the pack; false when the mod has none on the classpath. */
    public static synchronized boolean addModAssets(String modId) {
        return PolymerResourcePackUtils.class.getResource("/assets/" + modId) != null && MODS.add(modId);
    }

    public static synchronized Set<String> modsInPack() {
        return Set.copyOf(MODS);
    }

    /** A fresh custom model number of vanillaItem, shown with modelPath. */
    public static synchronized PolymerModelData requestModel(class_1792 vanillaItem, class_2960 modelPath) {
        return new PolymerModelData(vanillaItem, MODEL_NUMBERS.merge(vanillaItem, 1, Integer::sum), modelPath);
    }
}
