// Stand-in for Minecraft's ItemStack (the host, not served by any registry).
package net.minecraft;

public record class_1799(class_1792 item) {
}
