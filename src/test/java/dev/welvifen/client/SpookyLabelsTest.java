/*
 * Checks the text-colour hook. The exact grey 0xFF404040 becomes the bone colour in both text
 * forms while a container screen is open. A colour one step off keeps its colour, and so does the
 * same call under a plain screen.
 */
package dev.welvifen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvifen.Game;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class SpookyLabelsTest {
    @Test
    void darkGreyTextTurnsBoneOnlyWhileAContainerScreenIsOpen() {
        Game.MC.gui.setScreen(new AbstractContainerScreen() { });
        List<String> frame = Game.draw(graphics -> {
            graphics.text(Game.MC.font, "Chest", 8, 6, 0xFF404040, false);
            graphics.text(Game.MC.font, Component.translatable("welvifen.hud.day", 1), 8, 16, 0xFF404040, false);
            graphics.text(Game.MC.font, "Inventory", 8, 26, 0xFF404041, false);
        });
        // The open screen is read at draw time from the shared GUI, and it decides the colour.
        Game.MC.gui.setScreen(new Screen());
        frame.addAll(Game.draw(graphics -> graphics.text(Game.MC.font, "Chest", 8, 6, 0xFF404040, false)));
        assertEquals(List.of("text 8,6 #FFFFE6C0 \"Chest\"", "text 8,16 #FFFFE6C0 \"Day 1\"",
                "text 8,26 #FF404041 \"Inventory\"", "text 8,6 #FF404040 \"Chest\""), frame);
    }
}
