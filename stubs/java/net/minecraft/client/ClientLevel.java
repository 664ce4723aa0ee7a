// Host stand-in (Minecraft): the world the player is in, at a given time.
package net.minecraft.client;

public final class ClientLevel {
    private final long overworldClockTime;

    public ClientLevel(long overworldClockTime) {
        this.overworldClockTime = overworldClockTime;
    }

    public long getOverworldClockTime() {
        return overworldClockTime;
    }
}
