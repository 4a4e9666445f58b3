package syledor.coretechs;

import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's start, named by fabric.mod.json's main entrypoint: registers the blocks, their items
 * and block entity types, and hands the mod's assets to Polymer's resource pack.
 */
public class CoreTechs implements ModInitializer {
    /**
     * coretechs is also the namespace of the mod's ids and the name of its assets folder.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("coretechs");

    @Override
    public void onInitialize() {
        CoreBlocks.initialize();
        BlockEntityTypes.initialize();
        PolymerResourcePackUtils.addModAssets("coretechs");
    }

    /**
     * The client moves its own player, so the player is sent its velocity plus delta.
     */
    public static void sendVelocityDelta(class_3222 player, class_243 delta) {
        // The velocity the server stores is left alone, and only the packet carries the sum. For
        // example, velocity (0, 0, 0) plus delta (0, 0, -0.05) sends (0, 0, -0.05).
        player.field_13987.method_14364(new class_2743(player.method_5628(), player.method_18798().method_1019(delta)));
    }
}
