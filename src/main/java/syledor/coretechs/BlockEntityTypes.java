/*
 * Builds and registers the mod's block entity types, one static field per type, each pairing an
 * entity factory with the block it attaches to. Each type is handed to Polymer first and then put
 * in the registry under the "coretechs" namespace. Calling the empty initialize() is what makes
 * the static fields, and with them the registrations, run.
 */
package syledor.coretechs;

import syledor.coretechs.energy.CopperWireEntity;
import syledor.coretechs.energy.CreativeGeneratorEntity;
import syledor.coretechs.energy.MagnetEntity;
import syledor.coretechs.energy.SummonerEntity;
import syledor.coretechs.energy.VoltmeterEntity;

import eu.pb4.polymer.core.api.block.PolymerBlockUtils;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BlockEntityTypes {
    private static <T extends class_2586> class_2591<T> register(String name, class_2591.class_5559<? extends T> entityFactory, class_2248... blocks) {
        class_2591<T> type = class_2591.class_2592.<T>method_20528(entityFactory, blocks).build();
        PolymerBlockUtils.registerBlockEntity(type);
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("coretechs", name), type);
    }

    /**
     * Reading CoreBlocks.COPPER_WIRE here starts CoreBlocks' static setup if it has not run yet,
     * so the block is registered before its type is built.
     */
    public static final class_2591<CopperWireEntity> COPPER_WIRE = register("copper_wire",CopperWireEntity::new, CoreBlocks.COPPER_WIRE);
    public static final class_2591<CreativeGeneratorEntity> CREATIVE_GENERATOR = register("creative_generator",CreativeGeneratorEntity::new, CoreBlocks.CREATIVE_GENERATOR);
    public static final class_2591<VoltmeterEntity>  VOLTMETER = register("voltmeter", VoltmeterEntity::new, CoreBlocks.VOLTMETER);
    public static final class_2591<MagnetEntity> MAGNET = register("magnet",MagnetEntity::new, CoreBlocks.MAGNET);
    public static final class_2591<SummonerEntity> SUMMONER = register("summoner", SummonerEntity::new, CoreBlocks.SUMMONER);

    /**
     * Has no body because a call is enough for Java to initialize the class, which runs every
     * field initializer above.
     */
    public static void initialize() {
    }
}
