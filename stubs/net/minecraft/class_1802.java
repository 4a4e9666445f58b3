// Stand-in for Minecraft's Items (the host, not served by any registry): the one vanilla item the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_47315 = new class_1792(new class_1792.class_1793());
}
