// Host stand-in (Minecraft): a screen of the GUI, sized by the host.
package net.minecraft.client.gui.screens;

public class Screen {
    public int width;
    public int height;
}
