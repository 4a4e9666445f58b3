/*
 * Checks that loading the mod through its fabric.mod.json entrypoint registers all five blocks.
 * Each must have its own block item, a server-side block entity type, a block model asset, a
 * distinct client state and a distinct nonzero model number. The items must also appear in that
 * order in the creative tab, and the mod's assets must join the resource pack.
 */
package syledor.coretechs;

import eu.pb4.polymer.blocks.api.PolymerTexturedBlock;
import eu.pb4.polymer.core.api.block.PolymerBlockUtils;
import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ExampleServer;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CoreTechsTest {
    @Test
    void loadingThroughTheEntrypointRegistersEveryBlockWithItsItemTypeModelAndTabEntry() throws Exception {
        ExampleServer.loadMod();
        List<class_1792> items = new ArrayList<>();
        Set<Integer> modelNumbers = new HashSet<>();
        Set<class_2680> clientStates = new HashSet<>();
        for (String name : List.of("copper_wire", "creative_generator", "voltmeter", "magnet", "summoner")) {
            class_2960 id = class_2960.method_60655("coretechs", name);
            class_2248 block = class_7923.field_41175.get(id);
            TexturedBlockItem item = assertInstanceOf(TexturedBlockItem.class, class_7923.field_41178.get(id));
            // The block must name this same registered item as its own item.
            assertSame(item, block.method_8389());
            items.add(item);
            modelNumbers.add(item.getPolymerCustomModelData(new class_1799(item), null));
            clientStates.add(assertInstanceOf(PolymerTexturedBlock.class, block).getPolymerBlockState(block.getDefaultState()));
            assertTrue(PolymerBlockUtils.isServerSide(class_7923.field_41181.get(id)), name);
            assertNotNull(getClass().getResource("/assets/coretechs/models/block/" + name + ".json"), name);
        }
        // Zero is the default meaning no custom model, and a repeated number would make two items
        // look alike, so the set must hold five distinct nonzero values.
        assertFalse(modelNumbers.contains(0));
        assertEquals(5, modelNumbers.size());
        assertFalse(clientStates.contains(null));
        assertEquals(5, clientStates.size());
        assertEquals(items, ExampleServer.tab(class_7706.field_40198).items);
        assertTrue(PolymerResourcePackUtils.modsInPack().contains("coretechs"));
    }
}
