// Stand-in for Minecraft's BlockSoundGroup (the host, not served by any registry): two of its groups.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11543 = new class_2498();
    public static final class_2498 field_11533 = new class_2498();
}
