// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (the host, not served by any registry).
package net.minecraft;

public record class_2743(int entityId, class_243 velocity) {
}
