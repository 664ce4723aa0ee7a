// Host stand-in (Minecraft): the game's clock.
package net.minecraft.util;

public final class Util {
    /** Milliseconds of a monotonic clock. */
    public static long getMillis() {
        return System.nanoTime() / 1_000_000L;
    }
}
