/*
 * Defines the creative generator block, shown to clients as one fixed transparent Polymer model
 * state; placing it creates a CreativeGeneratorEntity. It declares no ticker, so its entity acts
 * only when receivers call it. When the server changes it to a different block, it calls the
 * entity's onUnload before the inherited replacement logic, so linked receivers drop it at once.
 */
package syledor.coretechs.energy;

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
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class CreativeGenerator extends class_2237 implements class_2343, PolymerTexturedBlock {
    private final class_2680 state;

    public CreativeGenerator(class_4970.class_2251 setting) {
        super(setting);
        state = PolymerBlockResourceUtils.requestBlock(BlockModelType.TRANSPARENT_BLOCK, PolymerBlockModel.of(class_2960.method_60655("coretechs", "block/creative_generator")));
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state) {
        // Every server state maps to the one state requested in the constructor.
        return this.state;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CreativeGeneratorEntity(pos,state);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        System.out.println("onStateReplaced");
        // Only a change to another block on the server side unlinks the generator; a state change
        // of the generator itself keeps its links.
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
        return method_54094(CreativeGenerator::new);
    }
}
