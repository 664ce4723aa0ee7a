// Host stand-in (Minecraft): ARGB colour helpers.
package net.minecraft.util;

public final class ARGB {
    /** White with the given opacity, 0 to 1. */
    public static int white(float alpha) {
        return Math.round(alpha * 255.0F) << 24 | 0xFFFFFF;
    }
}
