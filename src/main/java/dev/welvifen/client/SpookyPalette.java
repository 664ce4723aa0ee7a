/*
 * Fixed opaque ARGB colours shared by the HUD, screen and loading drawing code, plus a helper that
 * swaps the alpha byte.
 */
package dev.welvifen.client;

/** The Spooky Menu palette, as ARGB colors. */
public final class SpookyPalette {
    public static final int MIDNIGHT = 0xFF0B0612;
    public static final int NIGHT_PURPLE = 0xFF1A0D29;
    public static final int DEEP_PURPLE = 0xFF34184F;
    public static final int WITCH_VIOLET = 0xFF8E4FA8;
    public static final int PUMPKIN = 0xFFFF7A1A;
    public static final int PUMPKIN_DARK = 0xFFC2510E;
    public static final int CANDLE = 0xFFFFD08A;
    public static final int BONE = 0xFFFFF3DC;
    public static final int TOXIC_GREEN = 0xFF7CFC3A;
    public static final int BLOOD = 0xFFB3122E;

    private SpookyPalette() {
    }

    /** Copies an ARGB color with a new alpha. */
    public static int withAlpha(int color, int alpha) {
        // Alpha should be 0–255. It replaces the top byte and keeps RGB. For example,
        // withAlpha(NIGHT_PURPLE, 0x70) gives 0x701A0D29.
        return alpha << 24 | (color & 0x00FFFFFF);
    }
}
