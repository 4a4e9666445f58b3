// Stand-in for Minecraft's BlockState (the host, not served by any registry).
package net.minecraft;

public class class_2680 {
    private final class_2248 block;
    private final String name;

    public class_2680(class_2248 block, String name) {
        this.block = block;
        this.name = name;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public class_2248 method_26204() {
        return block;
    }

    @Override
    public String toString() {
        return name;
    }
}
