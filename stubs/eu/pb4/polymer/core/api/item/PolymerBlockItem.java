// Stand-in for Polymer's PolymerBlockItem (outside code, not served by any registry): polymerItem is the vanilla item
// clients without the mod are shown.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

public class PolymerBlockItem extends class_1747 implements PolymerItem {
    public PolymerBlockItem(class_2248 block, class_1792.class_1793 settings, class_1792 polymerItem) {
        // polymerItem is ignored here, while Polymer shows it to clients.
        super(block, settings);
    }
}
