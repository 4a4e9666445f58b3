// Stand-in for Minecraft's BlockPos (the host, not served by any registry).
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }
}
