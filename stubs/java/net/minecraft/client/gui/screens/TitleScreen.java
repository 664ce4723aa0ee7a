// Host stand-in (Minecraft): the title screen.
package net.minecraft.client.gui.screens;

public class TitleScreen extends Screen {
}
