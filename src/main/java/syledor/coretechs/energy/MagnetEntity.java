/*
 * Block entity that, while charged, pulls the entities near its block toward it. Each tick refills
 * its energy buffer through Common.extract from the providers it holds, then spends one unit on
 * the pull if the magnet is active. Load and unload events register and deregister it with
 * MatchMaker and switch the active flag. On load, reload asks each provider it finds to ready it,
 * and providers enter or leave the set only through ready and unready.
 */
package syledor.coretechs.energy;

import syledor.coretechs.BlockEntityTypes;
import syledor.coretechs.CoreTechs;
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
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1672;
import net.minecraft.class_1683;
import net.minecraft.class_1684;
import net.minecraft.class_1686;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MagnetEntity extends class_2586 implements EnergyReceiver, ServerBlockEntityEvents.Unload, ServerBlockEntityEvents.Load {
    /**
     * A concurrent key set, so the loop in onUnload does not throw if ready or unready change the
     * set while it iterates.
     */
    private final Set<EnergyProvider> providers = ConcurrentHashMap.newKeySet();
    private long energy = 0L;
    private boolean active = true;

    public MagnetEntity(class_2338 pos, class_2680 state) {
        super(BlockEntityTypes.MAGNET, pos, state);
    }

    static {
        // Registered once for the class, not per instance, so the global events keep no magnet.
        Common.listen(MagnetEntity.class);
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

    public static void tick(class_1937 world, class_2338 pos, class_2680 ignoredState, MagnetEntity magnet) {
        System.out.println("Trying to extract energy");
        // The new buffer comes only from this call, which gets the amounts 1 and 16, the current
        // buffer and the providers.
        magnet.energy = Common.extract(1L, 16L, magnet.energy, magnet.providers, magnet);
        System.out.println("Tick energy: " + magnet.energy);

        // Each active tick costs one unit: a buffer of 3 after extraction drops to 2 and the pull
        // runs, while a buffer of 0 skips the pull for that tick.
        if (magnet.energy >= 1L && magnet.active) {
            System.out.println("Magnet activated");
            magnet.energy -= 1L;
            // The targets are the entities in the block's box grown by 10.0.
            final List<class_1297> entities = world.method_8335(null, new class_238(pos).method_1014(10.0));

            for (final class_1297 entity : entities) {
                // This is the direction from the entity toward the block's position, normalized,
                // so each scale below alone sets the strength of the pull.
                final class_243 direction = class_243.method_24954(pos).method_1020(entity.method_19538()).method_1029();

                if (entity instanceof class_3222 player) {
                    // Players get the pull as a velocity delta sent through CoreTechs, scaled by
                    // multiplier, which is 0.05.
                    CoreTechs.sendVelocityDelta(player, direction.method_1021(multiplier));
                } else {
                    // These entity kinds lose gravity and are pulled harder
                    if (entity instanceof class_1684
                            || entity instanceof class_1672
                            || entity instanceof class_1542
                            || entity instanceof class_1303
                            || entity instanceof class_1683
                            || entity instanceof class_1686) {
                        entity.method_5875(true);
                        // 0.25 is five times multiplier.
                        entity.method_18799(direction.method_1021(0.25));
                    } else {
                        entity.method_18799(direction.method_1021(multiplier));
                    }

                }
            }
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
        // The set is not cleared here; each provider it holds is told to unready this receiver.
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
                // Providers already held are skipped, so none is readied twice; a null search
                // result does nothing.
                if (foundBlock instanceof EnergyProvider && !this.providers.contains(foundBlock)) {
                    ((EnergyProvider) foundBlock).ready(this);
                }
            }
        }
    }

    /**
     * Pull scale for players and for entities outside the listed kinds.
     */
    private static final double multiplier = 0.05;
}
