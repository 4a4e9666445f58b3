/*
 * Block entity that turns stored energy into a spawn above its block. Each tick it refills a
 * buffer from its providers through Common.extract. While it is active, it spends one unit to call
 * class_1303.method_31493 at a point one block above. Its MatchMaker registration and provider
 * handshakes follow load and unload events, with reload asking each provider it finds to ready it.
 * Providers join and leave the set only through ready and unready.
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
import net.minecraft.class_1303;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class SummonerEntity extends class_2586 implements EnergyReceiver, ServerBlockEntityEvents.Unload, ServerBlockEntityEvents.Load {
    /**
     * A concurrent key set, so iterating it in onUnload does not throw if ready or unready change
     * it meanwhile.
     */
    private final Set<EnergyProvider> providers = ConcurrentHashMap.newKeySet();
    private long energy = 0L;
    /**
     * False after onUnload, so ticks that still arrive spend nothing and spawn nothing until
     * onLoad sets it again.
     */
    private boolean active = true;

    public SummonerEntity(class_2338 pos, class_2680 state) {
        super(BlockEntityTypes.SUMMONER, pos, state);
    }

    static {
        // Registered once for the class, not per instance, so the global events keep no summoner.
        Common.listen(SummonerEntity.class);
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

    public static void tick(class_1937 world, class_2338 pos, class_2680 ignoredState, SummonerEntity summoner) {
        summoner.energy = Common.extract(1L, 16L, summoner.energy, summoner.providers, summoner);

        // With a buffer of 2 after extraction, one unit is spent and the spawn runs; with 0, the
        // tick ends here.
        if (summoner.energy >= 1L && summoner.active) {
            summoner.energy -= 1L;
            // world must be a class_3218 for this cast; the point is pos shifted up by 1.0, and
            // the last argument is 5.
            class_1303.method_31493((class_3218) world, class_243.method_24954(pos).method_1031(0.0, 1.0, 0.0), 5);
        }
    }

    @Override
    public void onLoad(class_2586 blockEntity, class_3218 serverWorld) {
        // Events for any other block entity are ignored.
        if (blockEntity != this) return;
        MatchMaker.matchMaker.Add(this);
        this.active = true;
        reload();
    }

    @Override
    public void onUnload(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        MatchMaker.matchMaker.Remove(this);
        this.active = false;
        for (EnergyProvider provider : this.providers)
            provider.unready(this);
    }

    public Collection<Vec3i> points() {
        return List.of(new Vec3i(this.field_11867.method_10263(), this.field_11867.method_10264(), this.field_11867.method_10260()));
    }

    public String dimension() {
        return Objects.requireNonNull(this.method_10997()).method_27983().method_29177().toString();
    }

    public void reload() {
        final Set<EnergyBlock> found = MatchMaker.matchMaker.Search(this);
        if (found != null) {
            for (EnergyBlock foundBlock : found) {
                // Providers already held are skipped, so none is asked to ready twice.
                if (foundBlock instanceof EnergyProvider && !this.providers.contains(foundBlock)) {
                    ((EnergyProvider) foundBlock).ready(this);
                }
            }
        }
    }
}
