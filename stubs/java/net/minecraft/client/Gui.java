// Host stand-in (Minecraft): the GUI, holding the open screen, if any.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public final class Gui {
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }
}
