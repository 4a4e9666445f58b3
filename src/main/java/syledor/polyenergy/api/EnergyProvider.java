package syledor.polyenergy.api;

/**
 * A block that hands energy to the receivers that ask for it.
 */
public interface EnergyProvider extends EnergyBlock {
    /**
     * Gives up to amount units to the receiver and returns how many were given.
     */
    long extract(long amount, EnergyReceiver receiver);

    void ready(EnergyReceiver receiver);

    void unready(EnergyReceiver receiver);
}
