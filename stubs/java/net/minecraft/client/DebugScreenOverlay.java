// Host stand-in (Minecraft): the debug screen, which F3 toggles.
package net.minecraft.client;

public final class DebugScreenOverlay {
    private boolean shown;

    public boolean showDebugScreen() {
        return shown;
    }

    public void toggleOverlay() {
        shown = !shown;
    }
}
