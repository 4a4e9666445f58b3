package syledor.coretechs.energy;

import syledor.polyenergy.api.EnergyProvider;
import syledor.polyenergy.api.EnergyReceiver;

import java.util.Set;

public class Common {
    /**
     * Pulls up to rate units from the providers, capped by free room, and returns the new stored
     * amount. For example, rate 1, capacity 16 and energy 15 gives need 1, and a provider giving 1
     * returns 16. A full store asks for nothing.
     */
    public static long extract(long rate, long capacity, long energy, Set<EnergyProvider> providerSet,  EnergyReceiver self) {
        long needToExtract = Math.min(rate, Math.min(capacity - energy, rate));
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
