// Stand-in for Polymer's BlockModelType (outside code, not served by any registry): the kinds of client state it hands out.
package eu.pb4.polymer.blocks.api;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public enum BlockModelType {
    FULL_BLOCK, TRANSPARENT_BLOCK;

    /** The vanilla block whose spare states this type hands out. */
    final class_2248 carrier = new class_2248(class_4970.class_2251.method_9637());
}
