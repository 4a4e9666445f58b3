/*
 * Implements a wire that is both an energy receiver and an energy provider and holds up to 16
 * units. On load it registers with MatchMaker, searches for neighbours and links to them through a
 * handshake in which each side records the other; on unload it tells every linked side to drop it.
 * Each tick it pulls energy from its providers, and receivers draw from it through extract, one
 * unit per receiver per world tick.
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
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class CopperWireEntity extends class_2586 implements EnergyProvider, EnergyReceiver, ServerBlockEntityEvents.Unload, ServerBlockEntityEvents.Load, ServerTickEvents.EndWorldTick {
    private final Set<EnergyProvider> providers = ConcurrentHashMap.newKeySet();
    private final Set<EnergyReceiver> receivers = ConcurrentHashMap.newKeySet();
    /**
     * Receivers already served since the last clear; a receiver on this list gets 0.
     */
    private final Set<EnergyReceiver> blackListed = ConcurrentHashMap.newKeySet();

    /**
     * tick's first pull still runs while this is false; only the second pull depends on it.
     */
    private boolean active = true;

    public CopperWireEntity(class_2338 pos, class_2680 state) {
        super(BlockEntityTypes.COPPER_WIRE, pos, state);
    }

    /** The wires in a world, whose blacklists every world tick resets. */
    private static final Set<CopperWireEntity> loaded = ConcurrentHashMap.newKeySet();

    static {
        // Registered once for the class, not per instance, so the global events keep no wire.
        Common.listen(CopperWireEntity.class);
        // The world passed in is not compared with the wire's own, so with several worlds each
        // wire's blacklist is cleared once for every world ticked.
        ServerTickEvents.END_WORLD_TICK.register(world -> { for (CopperWireEntity wire : loaded) wire.onEndTick(world); });
    }

    private long energy = 0;

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, CopperWireEntity wire) {
        // Asks for at most 1, with a cap of 16: at energy 15 the request is min(1, 16-15)=1, and
        // at 16 it is 0, so no provider is asked.
        wire.energy = Common.extract(1, 16, wire.energy, wire.providers, wire);

        if (wire.receivers.isEmpty() || wire.energy <= 0 || !wire.active) {
            System.out.println("Fails conditions: " + wire.receivers.isEmpty() + " " + wire.energy + " " + wire.active);
            return;
        }
        // Reached only with receivers present, energy above 0 and active set, so a wire starting
        // at 0 with one generator ends the tick at 2.
        wire.energy = Common.extract(1, 16, wire.energy, wire.providers, wire);
    }

    @Override
    public long extract(long amount, EnergyReceiver receiver) {
        System.out.println("Giving " + amount + " to " + receiver);
        if (!blackListed.contains(receiver)) {
            System.out.println("Not blacklisted");

            // Gives at most 1 unit per call whatever the amount: with energy 5 and amount 3 it
            // gives 1 and leaves 4.
            long leftToGive = Math.min(1, energy);
            long extracted = Math.min(amount, leftToGive);
            System.out.println("Extracted " + extracted);
            energy -= extracted;
            System.out.println("Energy is now " + energy);

            // The receiver is listed even when extracted is 0, so one that found the wire empty
            // gets nothing more until the next clear.
            blackListed.add(receiver);
            return extracted;
        }
        return 0;
    }

    @Override
    public void ready(EnergyReceiver receiver) {
        receivers.add(receiver);
        // The call back makes the receiver record this wire as its provider; ready(EnergyProvider)
        // only records, which ends the exchange.
        receiver.ready(this);
    }

    @Override
    public void ready(EnergyProvider provider) {
        providers.add(provider);
    }

    @Override
    public void unready(EnergyReceiver receiver) {
        receivers.remove(receiver);
    }

    @Override
    public void unready(EnergyProvider provider) {
        providers.remove(provider);
    }

    @Override
    public void onLoad(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        MatchMaker.matchMaker.Add(this);
        loaded.add(this);
        active = true;
        reload();
    }

    @Override
    public void onUnload(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        MatchMaker.matchMaker.Remove(this);
        loaded.remove(this);
        active = false;
        // Neighbours are told before the sets are cleared; clearing first would leave them still
        // holding this wire.
        for (EnergyReceiver receiver : receivers) receiver.unready(this);
        for(EnergyProvider provider : providers) provider.unready(this);
        providers.clear();
        receivers.clear();
    }

    @Override
    public void onEndTick(class_3218 world) {
        blackListed.clear();
    }

    @Override
    public Collection<Vec3i> points() {
        return List.of(new Vec3i(field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260()));
    }

    @Override
    public String dimension() {
        return Objects.requireNonNull(method_10997()).method_27983().method_29177().toString();
    }

    @Override
    public void reload() {
        Set<EnergyBlock> found = MatchMaker.matchMaker.Search(this);
        if(found != null) for(EnergyBlock foundBlock : found) {
            // Providers are not added here: provider.ready(this) calls back ready(EnergyProvider),
            // as CreativeGeneratorEntity and this class do, and that callback adds them. Known
            // neighbours are skipped, so a repeated reload does nothing for them.
            if(foundBlock instanceof EnergyProvider && !providers.contains(foundBlock)) {
                ((EnergyProvider) foundBlock).ready(this);
            }
            if(foundBlock instanceof EnergyReceiver && !receivers.contains(foundBlock)) {
                receivers.add((EnergyReceiver) foundBlock);
                ((EnergyReceiver) foundBlock).ready(this);
            }
        }
    }
}
