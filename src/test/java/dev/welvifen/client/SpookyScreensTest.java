/*
 * Checks the decorations the mod adds to menu screens. After the title screen renders, it gets a
 * moon, five bats and a 40 px cobweb. Screen backgrounds get 32 px cobwebs in both top corners,
 * but the title screen's background gets only the top-right one.
 */
package dev.welvifen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvifen.Game;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpookyScreensTest {
    /**
     * Starts at 427 - 32 = 395; u runs from 1 to 0, so it is the top-left web mirrored.
     */
    private static final String TOP_RIGHT = "blit welvifen:textures/gui/cobweb.png 395,0 427,32 uv 1.0,0.0 0.0,1.0";
    private static final String TOP_LEFT = "blit welvifen:textures/gui/cobweb.png 0,0 32,32 uv 0.0,1.0 0.0,1.0";

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        Game.start();
    }

    @Test
    void titleScreenDrawsTheMoonFiveFlyingBatsAndOneCobweb() throws InterruptedException {
        List<String> frame = Game.rendered(new TitleScreen(), 427);
        assertEquals("blit welvifen:textures/gui/moon.png 8,8 48x48 uv 0.0,0.0 #FFFFFFFF", frame.get(0));
        assertEquals(5, frame.stream().filter(line -> line.startsWith("blit welvifen:textures/gui/bat.png ")).count());
        // A 40 px web from 427 - 40 = 387, mirrored like the background one.
        assertEquals("blit welvifen:textures/gui/cobweb.png 387,0 427,40 uv 1.0,0.0 0.0,1.0", frame.get(6));
        assertEquals(7, frame.size());
        Thread.sleep(200);
        assertNotEquals(frame.get(1).split(",")[0], Game.rendered(new TitleScreen(), 427).get(1).split(",")[0]);
    }

    @Test
    void backgroundsGetMirroredCobwebsButTheTitleScreenOnlyTheTopRightOne() {
        assertEquals(List.of(TOP_RIGHT, TOP_LEFT), Game.background(new Screen()));
        assertEquals(List.of(TOP_RIGHT), Game.background(new TitleScreen()));
    }

    @Test
    void moonOnlyOnTitleScreensAtLeast360Wide() {
        // 360 is the narrowest width that still gets the moon.
        assertTrue(Game.rendered(new TitleScreen(), 360).get(0).contains("moon.png"));
        assertTrue(Game.rendered(new TitleScreen(), 359).stream().noneMatch(line -> line.contains("moon.png")));
        // A plain screen gets nothing from the render hook.
        assertEquals(List.of(), Game.rendered(new Screen(), 427));
    }
}
