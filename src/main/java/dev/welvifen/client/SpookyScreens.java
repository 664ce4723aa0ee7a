package dev.welvifen.client;

import dev.welvifen.SpookyConfig;
import dev.welvifen.WelviFen;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.ScreenEvent;

/** Screen-surface dressing: title-screen theater and the inventory cobwebs. */
public final class SpookyScreens {
    private static final Identifier MOON = WelviFen.id("textures/gui/moon.png");
    private static final Identifier BAT = WelviFen.id("textures/gui/bat.png");
    private static final Identifier COBWEB = WelviFen.id("textures/gui/cobweb.png");

    // Bat paths in screen-space pixels: { speed px/s, baseline y fraction, phase, scale }.
    private static final float[][] BATS = {
            {38, 0.10f, 0.00f, 2},
            {55, 0.22f, 0.35f, 1},
            {30, 0.06f, 0.62f, 1},
            {47, 0.30f, 0.80f, 2},
            {64, 0.16f, 0.15f, 1},
    };

    private SpookyScreens() {
    }

    /**
     * Title screen extras, drawn after the screen: the moon (on wide enough
     * screens), flying bats and a cobweb.
     */
    public static void onScreenRendered(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof TitleScreen screen) || !SpookyConfig.on(SpookyConfig.TITLE_EFFECTS)) {
            return;
        }
        GuiGraphicsExtractor g = event.getGuiGraphics();

        // The moon is drawn only when the screen is at least 360 scaled pixels wide.
        if (screen.width >= 360) {
            g.blit(RenderPipelines.GUI_TEXTURED, MOON, 8, 8, 0, 0, 48, 48, 48, 48);
        }

        // All motion derives from the system clock.
        long now = System.currentTimeMillis();
        for (float[] bat : BATS) {
            int size = (int) bat[3];
            // The path wraps over the width plus 40 px per scale unit and starts 20 px per unit
            // off-screen left. Bats enter and leave fully hidden; at 38 px/s on a 400 px screen
            // with scale 2 one pass takes about 12.6 s.
            int span = screen.width + 40 * size;
            float x = (float) ((now / 1000.0 * bat[0] + bat[2] * span) % span) - 20 * size;
            // Bats bob ±6 px with a period of about 2.5 s. Phase offsets keep them out of step.
            float y = screen.height * bat[1] + (float) Math.sin(now / 400.0 + bat[2] * 10.0f) * 6.0f;
            // Wings flap by switching between two 16 px frames every 140 ms.
            int frame = (int) ((now / 140 + (long) (bat[2] * 7.0f)) % 2);
            g.blit(RenderPipelines.GUI_TEXTURED, BAT, (int) x, (int) y,
                    frame * 16, 0, 16 * size, 8 * size, 16, 8, 32, 8);
        }

        // Cobweb in the top-right corner, drawn last so it sits over everything.
        drawCobwebs(g, screen, 40);
    }

    /** Cobwebs over the background of menus and inventories. */
    public static void onBackgroundRendered(ScreenEvent.BackgroundRendered event) {
        if (!SpookyConfig.on(SpookyConfig.MENU_COBWEBS)) {
            return;
        }
        // Drawn at the background stage, so panels and widgets rendered afterwards cover the webs.
        drawCobwebs(event.getGuiGraphics(), event.getScreen(), 32);
    }

    private static void drawCobwebs(GuiGraphicsExtractor g, Screen screen, int size) {
        int w = screen.width;
        // The first two texture coordinates are swapped relative to the top-left call below, so
        // the two webs mirror each other.
        g.blit(COBWEB, w - size, 0, w, size, 1f, 0f, 0f, 1f);
        if (!(screen instanceof TitleScreen)) {
            // The title screen gets only the top-right web; other screens get
            // a mirrored one in the top-left corner too.
            g.blit(COBWEB, 0, 0, size, size, 0f, 1f, 0f, 1f);
        }
    }
}
