/*
 * Block that shows a fixed textured model, creates a SummonerEntity and ticks it through
 * SummonerEntity.tick. When it is replaced on the server by a different block, it calls the block
 * entity's onUnload itself, ahead of the inherited replacement handling. That call takes the
 * entity out of MatchMaker and releases its providers.
 */
package syledor.coretechs.energy;

import syledor.coretechs.BlockEntityTypes;

import com.mojang.serialization.MapCodec;

import eu.pb4.polymer.blocks.api.BlockModelType;
import eu.pb4.polymer.blocks.api.PolymerBlockModel;
import eu.pb4.polymer.blocks.api.PolymerBlockResourceUtils;
import eu.pb4.polymer.blocks.api.PolymerTexturedBlock;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class Summoner extends class_2237 implements class_2343, PolymerTexturedBlock {
    /**
     * Requested once for each block instance; getPolymerBlockState returns it whatever state is
     * passed in.
     */
    private final class_2680 state = PolymerBlockResourceUtils.requestBlock(BlockModelType.TRANSPARENT_BLOCK,
            PolymerBlockModel.of(class_2960.method_60655("coretechs", "block/summoner")));

    public Summoner(class_4970.class_2251 setting) {
        super(setting);
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state) {
        return this.state;
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SummonerEntity(pos, state);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        System.out.println("onStateReplaced");
        // Runs on the server only, and only when newState holds a different block; a state change
        // that keeps the same block leaves the entity linked.
        if (!world.method_8608() && !state.method_27852(newState.method_26204())) {
            System.out.println("world is not client");
            var entity = world.method_8321(pos);
            System.out.println("entity: " + entity);
            // The block entity at pos must implement ServerBlockEntityEvents.Unload and world must
            // be a class_3218, or the casts throw.
            if (entity != null) {
                ((ServerBlockEntityEvents.Unload) entity).onUnload(entity, (class_3218) world);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return method_54094(Summoner::new);
    }

    @Override
    public @Nullable <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Wires SummonerEntity.tick for the SUMMONER block entity type.
        return method_31618(type, BlockEntityTypes.SUMMONER, SummonerEntity::tick);
    }
}
