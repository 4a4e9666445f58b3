package syledor.coretechs.energy;

import syledor.polyenergy.api.EnergyProvider;
import syledor.polyenergy.api.EnergyReceiver;

import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;

public class Common {
    /**
     * Registers once for a block entity type on the global load and unload events, which fire for
     * every block entity, and hands each event on to the block entity it is about when it is of that
     * type. No instance is held by the events, so a removed block entity can be let go.
     */
    static <T extends ServerBlockEntityEvents.Load & ServerBlockEntityEvents.Unload> void listen(Class<T> type) {
        ServerBlockEntityEvents.BLOCK_ENTITY_UNLOAD.register((blockEntity, world) -> {
            if (type.isInstance(blockEntity)) type.cast(blockEntity).onUnload(blockEntity, world);
        });
        ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.register((blockEntity, world) -> {
            if (type.isInstance(blockEntity)) type.cast(blockEntity).onLoad(blockEntity, world);
        });
    }

    /**
     * Pulls up to rate units from the providers, capped by free room, and returns the new stored
     * amount. For example, rate 1, capacity 16 and energy 15 gives need 1, and a provider giving 1
     * returns 16. A full store asks for nothing.
     */
    public static long extract(long rate, long capacity, long energy, Set<EnergyProvider> providerSet,  EnergyReceiver self) {
        long needToExtract = Math.min(rate, capacity - energy);
        for (EnergyProvider provider : providerSet) {
            // Stops once demand is met, so later providers keep their energy.
            if (needToExtract <= 0) break;
            long extracted = provider.extract(needToExtract, self);
            energy += extracted;
            needToExtract -= extracted;
        }

        return energy;
    }
}
