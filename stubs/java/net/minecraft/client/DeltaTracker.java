// Host stand-in (Minecraft): the frame timing handed to each HUD layer.
package net.minecraft.client;

public final class DeltaTracker {
}
