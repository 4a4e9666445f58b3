// Stand-in for Polymer's PolymerModelData (outside code, not served by any registry).
package eu.pb4.polymer.resourcepack.api;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

public record PolymerModelData(class_1792 item, int value, class_2960 modelPath) {
}
