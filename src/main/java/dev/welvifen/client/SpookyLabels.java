package dev.welvifen.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

/**
 * Recolors vanilla's dark-gray label color to a light bone color while a
 * container screen is open.
 *
 * <p>Only {@code 0xFF404040} is touched, and only when a container screen is
 * active; every other color passes through unchanged.
 */
public final class SpookyLabels {
    /** Light bone label color. */
    private static final int LABEL = 0xFFFFE6C0;

    private SpookyLabels() {
    }

    public static int remap(int color) {
        // Only an exact ARGB match is recoloured. The screen check runs on every call, so closing
        // the container restores vanilla colours at once.
        if (color != 0xFF404040 || !(Minecraft.getInstance().gui.screen() instanceof AbstractContainerScreen)) {
            return color;
        }
        return LABEL;
    }
}
