/*
 * Registers the mod's blocks, each with an optional block item, and lists their items in one
 * creative item group. Every block field has its key field just before it, because register reads
 * the key and Java runs static initializers in text order. register derives the item key from the
 * block's identifier, registers a TexturedBlockItem under that key when asked, and then registers
 * and returns the block. initialize() adds the group entries through Fabric's ItemGroupEvents, and
 * calling it also triggers the field registrations.
 */
package syledor.coretechs;

import syledor.coretechs.energy.CopperWire;
import syledor.coretechs.energy.CreativeGenerator;
import syledor.coretechs.energy.Magnet;
import syledor.coretechs.energy.Summoner;
import syledor.coretechs.energy.Voltmeter;

import eu.pb4.polymer.core.api.item.PolymerBlockItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class CoreBlocks {
    public static <T extends class_2248> T register(T block, class_5321<class_2248> blockKey, boolean shouldRegisterItem, class_2960 modelPath) {
        // Every call in this class passes true, so each of the five blocks gets an item.
        if (shouldRegisterItem) {
            // The item key reuses the block key's identifier, so block and item share one id, such
            // as coretechs:copper_wire for both.
            class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, blockKey.method_29177());
            CoreTechs.LOGGER.info("Registering block item: {}", itemKey.method_29177().method_12832());

            // modelPath reaches only this item, so it goes unused when shouldRegisterItem is
            // false.
            PolymerBlockItem blockItem = new TexturedBlockItem(
                    block,
                    new class_1792.class_1793(),
                    class_1802.field_47315,
                    modelPath
            );

            class_2378.method_39197(class_7923.field_41178, itemKey, blockItem);
        }

        // The registry hands back the block it was given, so the generic T lets fields be typed
        // CopperWire, Voltmeter and so on without a cast.
        return class_2378.method_39197(class_7923.field_41175, blockKey, block);
    }

    /**
     * When called from outside, class initialization finishes first, so every block field the
     * lambdas read is already set even though the fields are declared below.
     */
    public static void initialize() {
        // Add to item groups
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
                .register((itemGroup) -> itemGroup.method_45421(COPPER_WIRE.method_8389()));
        // Each call to initialize adds five more listeners to the same group, one per block.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
                .register((itemGroup) -> itemGroup.method_45421(CREATIVE_GENERATOR.method_8389()));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
                .register((itemGroup) -> itemGroup.method_45421(VOLTMETER.method_8389()));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
                .register((itemGroup) -> itemGroup.method_45421(MAGNET.method_8389()));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
                .register((itemGroup) -> itemGroup.method_45421(SUMMONER.method_8389()));
    }

    /**
     * Must stay above COPPER_WIRE; otherwise register would receive null and throw on
     * blockKey.method_29177().
     */
    public static final class_5321<class_2248> COPPER_WIRE_KEY = class_5321.method_29179(
            class_7924.field_41254, class_2960.method_60655("coretechs", "copper_wire")
    );
    /**
     * These settings use class_2498.field_11543, while the other four blocks use field_11533.
     */
    public static final CopperWire COPPER_WIRE = register(
            new CopperWire(class_4970.class_2251.method_9637().method_9626(class_2498.field_11543)),
            COPPER_WIRE_KEY, true, class_2960.method_60655("coretechs", "block/copper_wire")
    );

    public static final class_5321<class_2248> CREATIVE_GENERATOR_KEY = class_5321.method_29179(
            class_7924.field_41254, class_2960.method_60655("coretechs", "creative_generator")
    );
    public static final CreativeGenerator CREATIVE_GENERATOR = register(
            new CreativeGenerator(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533)),
            CREATIVE_GENERATOR_KEY, true, class_2960.method_60655("coretechs", "block/creative_generator")
    );

    public static final class_5321<class_2248> VOLTMETER_KEY = class_5321.method_29179(
            class_7924.field_41254, class_2960.method_60655("coretechs", "voltmeter")
    );
    public static final Voltmeter VOLTMETER = register(
            new Voltmeter(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533)),
            VOLTMETER_KEY, true, class_2960.method_60655("coretechs", "block/voltmeter")
    );

    public static final class_5321<class_2248> MAGNET_KEY = class_5321.method_29179(
            class_7924.field_41254, class_2960.method_60655("coretechs", "magnet")
    );
    public static final Magnet MAGNET = register(
            new Magnet(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533)),
            MAGNET_KEY, true, class_2960.method_60655("coretechs", "block/magnet")
    );

    public static final class_5321<class_2248> SUMMONER_KEY = class_5321.method_29179(
            class_7924.field_41254, class_2960.method_60655("coretechs", "summoner")
    );
    /**
     * Follows the same pattern as the others: the key first, then register with an item and a
     * block/ model path named after the key.
     */
    public static final Summoner SUMMONER = register(
            new Summoner(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533)),
            SUMMONER_KEY, true, class_2960.method_60655("coretechs", "block/summoner")
    );
}
