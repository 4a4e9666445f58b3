/*
 * Defines the copper wire block. Clients see one transparent Polymer model state, placing the
 * block creates a CopperWireEntity, and a ticker drives that entity's tick. When the server
 * replaces the block with a different block, the entity is told to unload before the inherited
 * replacement logic runs, so its energy links are undone at once.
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
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class CopperWire extends class_2237 implements PolymerTexturedBlock {
    /**
     * Requested once for each constructed block and returned for every server state.
     */
    private final class_2680 state;

    public CopperWire(class_4970.class_2251 setting) {
        super(setting);
        this.state = PolymerBlockResourceUtils.requestBlock(
                BlockModelType.TRANSPARENT_BLOCK,
                PolymerBlockModel.of(class_2960.method_60655("coretechs", "block/copper_wire")));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return method_54094(CopperWire::new);
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state) {
        // The incoming state is ignored, so every variant looks the same to clients.
        return this.state;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CopperWireEntity(pos, state);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        System.out.println("onStateReplaced");
        // Skips the client world and state changes that keep the same block; only a change to
        // another block, such as air after breaking, unlinks the wire.
        if (!world.method_8608() && !state.method_27852(newState.method_26204())) {
            System.out.println("world is not client");
            class_2586 entity = world.method_8321(pos);
            System.out.println("entity: " + entity);
            // The cast requires the entity at pos to implement the unload callback;
            // CopperWireEntity's onUnload clears its sets, so a later unload finds nothing to
            // notify.
            if (entity != null) ((ServerBlockEntityEvents.Unload) entity).onUnload(entity, (class_3218) world);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The ticker is returned only when the type matches COPPER_WIRE.
        return class_2237.method_31618(type, BlockEntityTypes.COPPER_WIRE, CopperWireEntity::tick);
    }
}
