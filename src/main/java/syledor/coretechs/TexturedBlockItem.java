/*
 * Wraps a block's item so clients without the mod see vanillaItem drawn with a custom model. The
 * constructor asks Polymer's resource pack for a model number once, and every later query returns
 * that same number.
 */
package syledor.coretechs;

import eu.pb4.polymer.core.api.item.PolymerBlockItem;
import eu.pb4.polymer.resourcepack.api.PolymerModelData;
import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * Block item shown to clients as vanillaItem with the custom model Polymer hands out for
 * modelPath.
 */
public class TexturedBlockItem extends PolymerBlockItem {
    private final PolymerModelData model;

    public TexturedBlockItem(class_2248 block, class_1792.class_1793 settings, class_1792 vanillaItem, class_2960 modelPath) {
        super(block, settings, vanillaItem);
        // Requested once per item, so every stack of this item reports one model number.
        this.model = PolymerResourcePackUtils.requestModel(vanillaItem, modelPath);
    }

    @Override
    public int getPolymerCustomModelData(class_1799 itemStack, @Nullable class_3222 player) {
        return model.value();
    }
}
