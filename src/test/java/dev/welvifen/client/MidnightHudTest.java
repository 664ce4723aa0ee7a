/*
 * Checks the night HUD through Game.hud, which sets the world clock to a tick and returns the
 * frame's lines. The mist shows as a leading gradient line and the counter as the last text line.
 * counterAndMist turns these into one short string per tick.
 */
package dev.welvifen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvifen.Game;

import java.util.List;

import net.minecraft.client.LocalPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MidnightHudTest {
    @BeforeAll
    static void start() throws ReflectiveOperationException {
        Game.start();
    }

    /** The day-or-night line of the clock, and whether the mist was drawn. */
    private static String counterAndMist(long ticks) {
        List<String> frame = Game.hud(ticks);
        String counter = frame.get(frame.size() - 1);
        return counter.substring(counter.indexOf('"')) + (frame.get(0).startsWith("gradient") ? " mist" : "");
    }

    @Test
    void nightFrameDrawsTheMistAndThePumpkinClock() {
        // 37000 is 13000 ticks into day index 1, which gives night 2. It shows as 19:00 because
        // tick 0 is 06:00 and 1000 ticks make an hour.
        List<String> frame = Game.hud(37000);
        // The lantern's flicker changes its grey from frame to frame.
        assertTrue(frame.remove(5).matches("blit welvifen:textures/gui/pumpkin.png 8,8 16x16 uv 0.0,0.0 #FF(..)\\1\\1"));
        assertEquals(List.of(
                "gradient 0,0 427,48 #701A0D29 #001A0D29",
                "gradient 0,180 427,240 #0034184F #6034184F",
                "fill 4,4 72,28 #C80B0612",
                "outline 4,4 68x24 #FFFF7A1A",
                "outline 5,5 66x22 #908E4FA8",
                "text 27,7 #FFFFF3DC \"19:00\"",
                "text 27,17 #FFFFD08A \"Night 2\""), frame);
    }

    @Test
    void nightRunsFromTick13000UpToButNotIncluding23000OfEachDay() {
        assertEquals("\"Day 1\"", counterAndMist(12999));
        assertEquals("\"Night 1\" mist", counterAndMist(13000));
        assertEquals("\"Night 1\" mist", counterAndMist(22999));
        assertEquals("\"Day 1\"", counterAndMist(23000));
        // 2 * 24000 + 13000 = 61000, the start of the third night.
        assertEquals("\"Night 3\" mist", counterAndMist(2 * 24000 + 13000));
    }

    @Test
    void clockStartsAtSixWithTheWitchingHourInBloodAndCountsDaysFromOne() {
        // 18000 ticks is 18 hours past 06:00, so 00:00; 6500 is 6.5 hours on, so 12:30.
        assertTrue(Game.hud(18000).contains("text 27,7 #FFB3122E \"00:00\""));
        assertTrue(Game.hud(6500).contains("text 27,7 #FFFFF3DC \"12:30\""));
        assertEquals("\"Day 2\"", counterAndMist(24000));
    }

    @Test
    void hudIsEmptyWithoutAWorldOrAPlayerOrWhileTheDebugScreenShows() {
        Game.MC.player = null;
        assertEquals(List.of(), Game.hud(37000));
        Game.MC.player = new LocalPlayer();
        // Game.hud would set a new level, so this frame goes through draw directly.
        Game.MC.level = null;
        assertEquals(List.of(), Game.draw(Game.HUD::extract));
        Game.MC.getDebugOverlay().toggleOverlay();
        assertEquals(List.of(), Game.hud(37000));
        // Toggled back because the debug overlay lives on the shared Minecraft that later tests
        // use.
        Game.MC.getDebugOverlay().toggleOverlay();
    }
}
