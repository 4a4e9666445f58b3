// Stand-in for Polymer's PolymerItem (outside code, not served by any registry): how an item looks to clients.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

public interface PolymerItem {
    /** The custom model clients are shown; 0 for none. */
    default int getPolymerCustomModelData(class_1799 itemStack, class_3222 player) {
        return 0;
    }
}
