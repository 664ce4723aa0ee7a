/*
 * Checks the client config toggles end to end. Before any config is loaded, every piece draws.
 * Loading into an empty game directory writes the defaults file. Then each key in turn is set to
 * false in that file and reloaded, and only its piece must disappear.
 */
package dev.welvifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpookyConfigTest {
    /**
     * Same order as the list pieces returns, so index i names the toggle for piece i.
     */
    private static final List<String> KEYS = List.of("midnightClock", "nightVignette", "titleEffects", "menuCobwebs");

    /** Whether each key's piece is drawn: the clock, the mist, the title effects, the cobwebs. */
    private static List<Boolean> pieces() {
        // 37000 is 24000 + 13000, the first tick of the second night, when the night-only mist
        // would draw.
        List<String> hud = Game.hud(37000);
        return List.of(hud.stream().anyMatch(line -> line.startsWith("text")),
                hud.stream().anyMatch(line -> line.startsWith("gradient")),
                !Game.rendered(new TitleScreen(), 427).isEmpty(), !Game.background(new Screen()).isEmpty());
    }

    @Test
    void everyToggleIsOnUntilLoadedThenTheFileHoldsDefaultsAndEachFalseRemovesItsPiece(@TempDir Path gameDir)
            throws Exception {
        FMLJavaModLoadingContext context = Game.start();
        assertEquals(List.of(true, true, true, true), pieces());

        context.loadConfigs(gameDir);
        Path file = gameDir.resolve("config/welvifen-client.toml");
        String defaults = Files.readString(file);
        assertTrue(defaults.contains("# Show the pumpkin clock (time of day and night counter) in the top-left corner"
                + " of the HUD\nmidnightClock = true\n"), defaults);
        for (int i = 0; i < KEYS.size(); i++) {
            assertTrue(defaults.contains(KEYS.get(i) + " = true"), defaults);
            // Rewritten from the untouched defaults each round, so earlier keys are true again and
            // only key i is false.
            Files.writeString(file, defaults.replace(KEYS.get(i) + " = true", KEYS.get(i) + " = false"));
            context.loadConfigs(gameDir);
            List<Boolean> expected = new ArrayList<>(List.of(true, true, true, true));
            expected.set(i, false);
            assertEquals(expected, pieces(), KEYS.get(i));
        }
    }
}
