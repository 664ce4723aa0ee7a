/*
 * Checks how the mod redraws the resource-loading overlay, whose lines here differ from what
 * LoadingOverlay records on its own. The overlay reads the reloadProgress field through a lambda,
 * so a test steers the reload by setting that field before calling frame. fadingOutFor backdates
 * the private fadeOutStart by reflection to jump into the fade-out. Lines are matched by their
 * recorded text, such as the bar's gradient at its corner 98,196.
 */
package dev.welvifen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvifen.Game;
import dev.welvifen.WelviFen;

import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.client.renderer.texture.ReloadableTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;

import org.junit.jupiter.api.Test;

class SpookyLoadingTest {
    private float reloadProgress;
    /**
     * JUnit makes a new instance per test method by default, so each test starts with fresh
     * progress and fade state.
     */
    private final LoadingOverlay overlay = new LoadingOverlay(() -> reloadProgress);

    private List<String> frame() {
        return Game.draw(overlay::extractRenderState);
    }

    /** The bar's candlelight fill, or none. */
    private static String barFill(List<String> frame) {
        return frame.stream().filter(line -> line.startsWith("gradient 98,196 ")).findFirst().orElse("none");
    }

    private void fadingOutFor(long millis) throws ReflectiveOperationException {
        // Setting it to now minus millis makes the overlay treat the fade as having begun that
        // long ago.
        var fadeOutStart = LoadingOverlay.class.getDeclaredField("fadeOutStart");
        fadeOutStart.setAccessible(true);
        fadeOutStart.setLong(overlay, Util.getMillis() - millis);
    }

    @Test
    void overlayDrawsTheNightfallSceneFlyingBatsAndPumpkinBarOnTheDarkBackground() throws InterruptedException {
        List<String> frame = frame();
        assertEquals(List.of("fill 0,0 427,240 #FF0B0612", "gradient 0,0 427,240 #FF120820 #FF2E1450"), frame.subList(0, 2));
        // The moon, five bats, the graveyard, the glow, the pumpkin and the title, all in the jar.
        assertEquals(10, frame.stream().filter(line -> line.startsWith("blit welvifen:") && !line.endsWith("missing")).count());
        assertTrue(frame.contains("fill 98,196 328,202 #FF1A0D29"), "the bar's well");
        // LoadingOverlay's own bar is 4 px tall along the bottom, so it would start at y 240 - 4 =
        // 236.
        assertTrue(frame.stream().noneMatch(line -> line.startsWith("fill 0,236 ")), "the overlay's own bar");
        Thread.sleep(200);
        // The text before the first comma holds the texture and x, so a difference means the bat
        // moved within 200 ms.
        assertNotEquals(frame.get(73).split(",")[0], frame().get(73).split(",")[0], "a bat");
    }

    @Test
    void registerTexturesLoadsTheSixTexturesFromTheJar() throws Exception {
        // This TextureManager loads each texture as it is registered and keeps registration order,
        // so the list shows the decoded sizes in that order.
        TextureManager textures = new TextureManager();
        LoadingOverlay.registerTextures(textures);
        List<String> loaded = new ArrayList<>();
        textures.textures().forEach((id, contents) ->
                loaded.add(id.getPath() + " " + contents.image().width() + "x" + contents.image().height()));
        assertEquals(List.of("textures/gui/moon.png 48x48", "textures/gui/bat.png 32x8", "textures/gui/pumpkin.png 16x16",
                "textures/gui/loading/graveyard.png 480x64", "textures/gui/loading/title.png 256x32",
                "textures/gui/loading/glow.png 64x64"), loaded);

        // JarTexture is a private nested class of SpookyLoading, reached through its binary name.
        Constructor<?> jarTexture = Class.forName(SpookyLoading.class.getName() + "$JarTexture")
                .getDeclaredConstructor(Identifier.class);
        jarTexture.setAccessible(true);
        ReloadableTexture missing = (ReloadableTexture) jarTexture.newInstance(WelviFen.id("textures/gui/none.png"));
        FileNotFoundException e = assertThrows(FileNotFoundException.class, () -> missing.loadContents(null));
        assertEquals("/assets/welvifen/textures/gui/none.png", e.getMessage());
    }

    @Test
    void progressMovesFivePercentTowardTheReloadEachFrame() {
        // Progress is full at once, yet each frame closes only 5% of the remaining gap: 0.05, then
        // 0.05 + 0.95 * 0.05.
        reloadProgress = 1.0F;
        // The bar holds 230 px: 0.05 fills 11 of them, then 0.0975 fills 22.
        assertTrue(barFill(frame()).startsWith("gradient 98,196 109,202 "));
        assertTrue(barFill(frame()).startsWith("gradient 98,196 120,202 "));
    }

    @Test
    void barShowsUntilTheFadeOutThenIsGoneAfterOneSecondAndAlphaZeroDrawsNothing() throws Exception {
        reloadProgress = 0.9F;
        assertTrue(barFill(frame()).endsWith(" #FFFFD08A #FFC2510E"));
        fadingOutFor(1000);
        List<String> frame = frame();
        assertTrue(frame.stream().anyMatch(line -> line.contains("pumpkin.png")));
        assertTrue(frame.stream().noneMatch(line -> line.contains("1A0D29")), "the bar's well");
        // At 2000 ms the alpha reaches 1 - 2000/2000 = 0, leaving only the base fill.
        fadingOutFor(2000);
        assertEquals(List.of("fill 0,0 427,240 #FF0B0612"), frame());
    }
}
