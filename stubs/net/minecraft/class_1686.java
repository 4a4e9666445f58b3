// Stand-in for Minecraft's PotionEntity (the host, not served by any registry).
package net.minecraft;

public class class_1686 extends class_1297 {
    public class_1686(class_243 pos) {
        super(pos);
    }
}
