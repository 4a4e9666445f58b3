// Stand-in for Minecraft's ExperienceOrbEntity (the host, not served by any registry).
package net.minecraft;

public class class_1303 extends class_1297 {
    private final int amount;

    private class_1303(class_243 pos, int amount) {
        super(pos);
        this.amount = amount;
    }

    /** Adds an orb carrying amount XP to the world at pos. */
    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        // One orb takes the whole amount here, unlike Minecraft, which splits it into several
        // orbs.
        world.spawn(new class_1303(pos, amount));
    }

    public int getAmount() {
        return amount;
    }
}
