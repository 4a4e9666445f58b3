// Stand-in for Minecraft's ItemGroups (the host, not served by any registry): the key of one creative tab.
package net.minecraft;

public class class_7706 {
    public static final class_5321<Object> field_40198 = class_5321.method_29179(class_5321.ofRegistry("item_group"), class_2960.method_60655("minecraft", "field_40198"));
}
