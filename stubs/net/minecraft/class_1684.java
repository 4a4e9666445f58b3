// Stand-in for Minecraft's EnderPearlEntity (the host, not served by any registry).
package net.minecraft;

public class class_1684 extends class_1297 {
    public class_1684(class_243 pos) {
        super(pos);
    }
}
