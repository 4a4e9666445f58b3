/*
 * Block entity that probes its providers instead of storing energy: it keeps no buffer and no
 * active flag. Each tick it asks every provider it holds to extract up to Long.MAX_VALUE for it
 * and prints each result. Load and unload add it to and remove it from MatchMaker. Load also runs
 * reload so that the providers it finds ready it, and unload tells every provider it holds to
 * unready it.
 */
package syledor.coretechs.energy;

import syledor.coretechs.BlockEntityTypes;
import syledor.located.math.Vec3i;
import syledor.polyenergy.api.EnergyBlock;
import syledor.polyenergy.api.EnergyProvider;
import syledor.polyenergy.api.EnergyReceiver;
import syledor.polyenergy.impl.MatchMaker;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class VoltmeterEntity extends class_2586 implements EnergyReceiver, ServerBlockEntityEvents.Unload, ServerBlockEntityEvents.Load {
    /**
     * Filled only by ready and emptied only by unready; it is a concurrent key set, so the loops
     * in tick and onUnload keep going if the set changes while they iterate.
     */
    private final Set<EnergyProvider> providers = ConcurrentHashMap.newKeySet();

    public VoltmeterEntity(class_2338 pos, class_2680 state) {
        super(BlockEntityTypes.VOLTMETER, pos, state);
    }

    static {
        // Registered once for the class, not per instance, so the global events keep no voltmeter.
        Common.listen(VoltmeterEntity.class);
    }

    @Override
    public void ready(EnergyProvider energyProvider) {
        System.out.println("Ready " + energyProvider);
        this.providers.add(energyProvider);
    }

    @Override
    public void unready(EnergyProvider energyProvider) {
        System.out.println("Unready " + energyProvider);
        this.providers.remove(energyProvider);
    }

    public static void tick(class_1937 ignoredWorld, class_2338 ignoredPos, class_2680 ignoredState, VoltmeterEntity voltmeter) {
        // No active flag gates this loop; the returned amounts are printed and not kept.
        for (EnergyProvider provider : voltmeter.providers) {
            System.out.println("Extracted " + provider.extract(Long.MAX_VALUE, voltmeter));
        }
    }

    @Override
    public void onLoad(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        MatchMaker.matchMaker.Add(this);
        // Runs after Add, so this receiver is registered before any provider it finds readies it.
        reload();
    }

    @Override
    public void onUnload(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        MatchMaker.matchMaker.Remove(this);
        for (EnergyProvider provider : this.providers)
            provider.unready(this);
    }

    public Collection<Vec3i> points() {
        return List.of(new Vec3i(this.field_11867.method_10263(), this.field_11867.method_10264(), this.field_11867.method_10260()));
    }

    public String dimension() {
        // Throws NullPointerException when method_10997 returns null.
        return Objects.requireNonNull(this.method_10997()).method_27983().method_29177().toString();
    }

    public void reload() {
        final Set<EnergyBlock> found = MatchMaker.matchMaker.Search(this);
        if (found != null) {
            for (EnergyBlock foundBlock : found) {
                // Providers already in the set are not readied again; a null search result does
                // nothing.
                if (foundBlock instanceof EnergyProvider && !this.providers.contains(foundBlock)) {
                    ((EnergyProvider) foundBlock).ready(this);
                }
            }
        }
    }
}
