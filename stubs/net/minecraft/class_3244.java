// Stand-in for Minecraft's ServerPlayNetworkHandler (the host, not served by any registry): keeps what it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public final List<class_2743> sent = new ArrayList<>();

    public void method_14364(class_2743 packet) {
        sent.add(packet);
    }
}
