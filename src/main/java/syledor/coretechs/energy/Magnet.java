/*
 * Defines the magnet block. Clients see one fixed transparent Polymer model state, placing the
 * block creates a MagnetEntity, and a ticker runs MagnetEntity::tick for entities of the MAGNET
 * type. When the server replaces the block with a different block, the entity's onUnload runs
 * before the inherited replacement logic.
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

public class Magnet extends class_2237 implements class_2343, PolymerTexturedBlock {
    /**
     * Requested in the constructor and returned for every state by getPolymerBlockState.
     */
    private final class_2680 state;

    public Magnet(class_4970.class_2251 setting) {
        super(setting);
        state = PolymerBlockResourceUtils.requestBlock(
                BlockModelType.TRANSPARENT_BLOCK,
                PolymerBlockModel.of(class_2960.method_60655("coretechs", "block/magnet"))
        );
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state) {
        return this.state;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new MagnetEntity(pos, state);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        System.out.println("onStateReplaced");
        // Passes only on the server, and only when the new state belongs to another block; a state
        // change of the magnet itself leaves the entity linked.
        if(!world.method_8608() && !state.method_27852(newState.method_26204())) {
            System.out.println("world is not client");
            class_2586 entity = world.method_8321(pos);
            System.out.println("entity: " + entity);
            // The cast requires the entity at pos to implement ServerBlockEntityEvents.Unload.
            if(entity != null) {
                ((ServerBlockEntityEvents.Unload) entity).onUnload(entity, (class_3218) world);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        // The codec's factory is the constructor, so each block the codec builds makes the same
        // Polymer model request.
        return method_54094(Magnet::new);
    }

    /**
     * world and state go unused, so the choice rests on the type alone.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // method_31618 returns the ticker only when the type is MAGNET, and null otherwise.
        return class_2237.method_31618(type, BlockEntityTypes.MAGNET, MagnetEntity::tick);
    }
}
