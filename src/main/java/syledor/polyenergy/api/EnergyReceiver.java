package syledor.polyenergy.api;

/**
 * A block that draws energy from the providers it is told of.
 */
public interface EnergyReceiver extends EnergyBlock {
    void ready(EnergyProvider provider);

    void unready(EnergyProvider provider);
}
