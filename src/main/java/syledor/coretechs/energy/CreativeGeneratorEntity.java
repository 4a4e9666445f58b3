/*
 * Implements an unlimited energy provider for the creative generator. On load it only registers
 * with MatchMaker and does not search, so links form when receivers find it and call ready. ready
 * records the receiver and calls back its ready(EnergyProvider), and onUnload tells every recorded
 * receiver to drop this generator.
 */
package syledor.coretechs.energy;

import syledor.coretechs.BlockEntityTypes;
import syledor.located.math.Vec3i;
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

public class CreativeGeneratorEntity extends class_2586 implements EnergyProvider,  ServerBlockEntityEvents.Unload, ServerBlockEntityEvents.Load {
    public CreativeGeneratorEntity(class_2338 pos, class_2680 state) {
        super(BlockEntityTypes.CREATIVE_GENERATOR, pos, state);
    }

    static {
        // Registered once for the class, not per instance, so the global events keep no generator.
        Common.listen(CreativeGeneratorEntity.class);
    }

    /**
     * Public, and filled only through ready and unready; as a set it records each receiver once.
     */
    public final Set<EnergyReceiver> receivers = ConcurrentHashMap.newKeySet();

    @Override
    public long extract(long amount, EnergyReceiver energyReceiver) {
        // Gives whatever is asked, so a store never passes its capacity.
        return amount;
    }

    @Override
    public void ready(EnergyReceiver energyReceiver) {
        System.out.println("Ready " + energyReceiver);
        receivers.add(energyReceiver);
        // The receiver's ready(EnergyProvider) must not call ready(EnergyReceiver) back, or the
        // two calls would recurse; CopperWireEntity's version only records.
        energyReceiver.ready(this);
    }

    @Override
    public void unready(EnergyReceiver energyReceiver) {
        System.out.println("Unready " + energyReceiver);
        receivers.remove(energyReceiver);
    }

    @Override
    public void onLoad(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        MatchMaker.matchMaker.Add(this);
    }

    @Override
    public void onUnload(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        MatchMaker.matchMaker.Remove(this);
        // Each receiver's unready(EnergyProvider) drops this generator from that receiver's
        // providers, as CopperWireEntity does.
        for (EnergyReceiver receiver : receivers) receiver.unready(this);
    }

    @Override
    public Collection<Vec3i> points() {
        return List.of(new Vec3i(field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260()));
    }

    @Override
    public String dimension() {
        // Throws NullPointerException when method_10997 returns null, instead of returning a null
        // dimension.
        return Objects.requireNonNull(method_10997()).method_27983().method_29177().toString();
    }
}
