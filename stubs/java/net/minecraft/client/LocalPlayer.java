// Host stand-in (Minecraft): the player on this client.
package net.minecraft.client;

public final class LocalPlayer {
}
