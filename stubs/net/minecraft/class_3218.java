// Stand-in for Minecraft's ServerWorld (the host, not served by any registry): keeps its blocks, block
// entities and entities, fires Fabric's block entity and tick events, and ticks block entities as the server does.
package net.minecraft;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();

    public class_3218() {
        this(class_2960.method_60655("minecraft", "overworld"));
    }

    public class_3218(class_2960 id) {
        key = class_5321.method_29179(class_7924.WORLD, id);
    }

    /**
     * Sets the block at pos; the same block again changes nothing. The old block's onStateReplaced runs first; then a block with an entity gets a fresh one,
     * which joins this world and fires BLOCK_ENTITY_LOAD.
     */
    public void setBlock(class_2338 pos, class_2248 block) {
        class_2680 state = block.getDefaultState();
        class_2680 old = blocks.put(pos, state);
        if (old == state) return;
        if (old != null) old.method_26204().method_9536(old, this, pos, state, false);
        if (block instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            blockEntity.setWorld(this);
            blockEntities.put(pos, blockEntity);
            ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.invoker().onLoad(blockEntity, this);
        }
    }

    public void breakBlock(class_2338 pos) {
        setBlock(pos, class_2248.AIR);
    }

    /** One tick: each block entity still here runs its block's ticker, then END_WORLD_TICK fires. */
    public void tick() {
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            if (!blockEntity.isRemoved()) tick(blockEntity);
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tick(T blockEntity) {
        class_2680 state = blockEntity.getCachedState();
        class_5558<T> ticker = ((class_2343) state.method_26204()).method_31645(this, state, (class_2591<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(this, blockEntity.field_11867, state, blockEntity);
    }

    public void spawn(class_1297 entity) {
        entities.add(entity);
    }

    public List<class_1297> entities() {
        return List.copyOf(entities);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    @Override
    public class_5321<class_1937> method_27983() {
        return key;
    }

    @Override
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            // Only the entity's position is tested here, unlike Minecraft, which takes any entity
            // whose bounding box meets box.
            if (entity != except && box.contains(entity.method_19538())) found.add(entity);
        }
        return found;
    }

    @Override
    void removeBlockEntity(class_2338 pos) {
        class_2586 blockEntity = blockEntities.remove(pos);
        if (blockEntity != null) {
            blockEntity.markRemoved();
            ServerBlockEntityEvents.BLOCK_ENTITY_UNLOAD.invoker().onUnload(blockEntity, this);
        }
    }
}
