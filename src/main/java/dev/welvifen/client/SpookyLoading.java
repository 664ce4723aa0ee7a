package dev.welvifen.client;

import com.mojang.blaze3d.platform.NativeImage;

import dev.welvifen.WelviFen;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.texture.ReloadableTexture;
import net.minecraft.client.renderer.texture.TextureContents;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.ARGB;

/**
 * The spooky loading screen: a procedural nightfall (gradient sky, twinkling
 * stars, moon, flying bats, silhouetted graveyard) around a carved pumpkin
 * whose candlelight flickers while the game loads. All positions are derived
 * from the current GUI size so it scales to any window.
 */
public final class SpookyLoading {
    public static final int BACKGROUND = 0xFF0B0612;

    private static final Identifier MOON = WelviFen.id("textures/gui/moon.png");
    private static final Identifier BAT = WelviFen.id("textures/gui/bat.png");
    private static final Identifier PUMPKIN_TEXTURE = WelviFen.id("textures/gui/pumpkin.png");
    private static final Identifier GRAVEYARD = WelviFen.id("textures/gui/loading/graveyard.png");
    private static final Identifier TITLE = WelviFen.id("textures/gui/loading/title.png");
    private static final Identifier GLOW = WelviFen.id("textures/gui/loading/glow.png");

    private static final int GRAVEYARD_W = 480;
    private static final int GRAVEYARD_H = 64;
    private static final int TITLE_W = 256;
    private static final int TITLE_H = 32;

    /**
     * x is ((seconds * speed + phase) % 1.2) * (w + 2 * size) - 2 * size. Past 1.0 the bat is off
     * to the right, which pauses it before it re-enters. At speed 0.09 one cycle lasts about 13 s.
     */
    private static final float[][] BATS = {
            // {speed factor, y fraction, phase}
            {0.09f, 0.14f, 0.00f},
            {0.13f, 0.24f, 0.40f},
            {0.07f, 0.08f, 0.70f},
            {0.11f, 0.30f, 0.20f},
            {0.15f, 0.18f, 0.90f},
    };

    private SpookyLoading() {
    }

    /**
     * draw blits only these six ids. Each loads through JarTexture from the mod jar.
     */
    public static void registerTextures(TextureManager textures) {
        for (Identifier id : List.of(MOON, BAT, PUMPKIN_TEXTURE, GRAVEYARD, TITLE, GLOW)) {
            textures.registerAndLoad(id, new JarTexture(id));
        }
    }

    /**
     * @param alpha    overall opacity 0-1
     * @param progress mod-load progress 0-1
     * @param barFade  fade of the progress bar in 0-1
     */
    public static void draw(GuiGraphicsExtractor g, float alpha, float progress, float barFade) {
        int w = g.guiWidth();
        int h = g.guiHeight();
        // An alpha below about 0.002 rounds to 0, and then nothing is drawn.
        int a = Math.round(alpha * 255.0f);
        if (a <= 0) {
            return;
        }
        long now = System.currentTimeMillis();

        // Sky.
        g.fillGradient(0, 0, w, h, SpookyPalette.withAlpha(0xFF120820, a), SpookyPalette.withAlpha(0xFF2E1450, a));

        // Stars: a stable procedural field, twinkling on independent clocks.
        for (int i = 0; i < 70; i++) {
            // The fixed multipliers place the stars deterministically, so they hold still for a
            // given size. Math.max(1, ...) avoids a modulo by zero, and stars stay in the top 70%
            // of the height.
            int sx = (int) ((i * 97L + 13) % Math.max(1, w));
            int sy = (int) ((i * 53L + 7) % Math.max(1, (int) (h * 0.7)));
            // Each star twinkles with a period of about 2.5 s, between 30% and 100% of a. Every
            // fifth star is candle-coloured.
            float tw = 0.5f + 0.5f * (float) Math.sin(now / 400.0 + i * 1.7);
            g.fill(sx, sy, sx + 1, sy + 1, SpookyPalette.withAlpha(
                    i % 5 == 0 ? SpookyPalette.CANDLE : 0xFFC9B6E8, (int) (a * (0.3f + 0.7f * tw))));
        }

        // Moon, upper right.
        int moon = (int) (Math.min(w, h) * 0.26f);
        // The moon is 26% of the shorter side, centred at 80% of the width.
        g.blit(RenderPipelines.GUI_TEXTURED, MOON, (int) (w * 0.8f) - moon / 2, (int) (h * 0.08f),
                0, 0, moon, moon, 48, 48, 48, 48, ARGB.white(alpha));

        // Bats: cruise horizontally, bob up and down, flap via two frames.
        for (float[] bat : BATS) {
            // Bats are at least 16 px wide and drawn at half that height. frame 0 or 1 picks u 0
            // or 16 in the 32x8 sheet, flipping every 130 ms.
            int size = Math.max(16, h / 18);
            float x = (float) ((now / 1000.0 * bat[0] + bat[2]) % 1.2f) * (w + size * 2) - size * 2;
            float y = h * bat[1] + (float) Math.sin(now / 350.0 + bat[2] * 9.0f) * h * 0.02f;
            int frame = (int) ((now / 130 + (long) (bat[2] * 10)) % 2);
            g.blit(RenderPipelines.GUI_TEXTURED, BAT, (int) x, (int) y,
                    frame * 16, 0, size, size / 2, 16, 8, 32, 8, ARGB.white(alpha));
        }

        // Graveyard silhouette along the bottom, tiled horizontally.
        int gh = Math.max(64, w * GRAVEYARD_H / GRAVEYARD_W);
        int gw = gh * GRAVEYARD_W / GRAVEYARD_H;
        // gh is at least 64, otherwise it keeps the 480:64 ratio. w 960 gives 128 x 960, and w 320
        // gives 64 x 480. The last tile may run past the right edge.
        for (int x = 0; x < w; x += gw) {
            g.blit(RenderPipelines.GUI_TEXTURED, GRAVEYARD, x, h - gh, 0, 0, gw, gh, GRAVEYARD_W, GRAVEYARD_H,
                    GRAVEYARD_W, GRAVEYARD_H, ARGB.white(alpha));
        }

        // The pumpkin, dead center, with a breathing flame and a warm aura.
        int p = (int) Math.min(w * 0.16f, h * 0.26f);
        // The pumpkin is the smaller of 16% of the width and 26% of the height, centred at 40% of
        // the height.
        int cx = w / 2;
        int cy = (int) (h * 0.40f);
        // The mixed sines stay within -1..1, so flicker ranges 0.5-1.0 and the glow never fades
        // below half.
        float flicker = 0.75f + 0.25f * (float) (0.6 * Math.sin(now / 110.0) + 0.4 * Math.sin(now / 47.0));
        int glow = (int) (p * 2.6f);
        g.blit(RenderPipelines.GUI_TEXTURED, GLOW, cx - glow / 2, cy - glow / 2,
                0, 0, glow, glow, 64, 64, 64, 64, ARGB.white(alpha * flicker));
        g.blit(RenderPipelines.GUI_TEXTURED, PUMPKIN_TEXTURE, cx - p / 2, cy - p / 2,
                0, 0, p, p, 16, 16, 16, 16, ARGB.white(alpha));

        // Title below the pumpkin.
        int tw = (int) Math.min(w * 0.62f, p * 3.4f);
        // The title is at most 62% of the width or 3.4 pumpkins wide. Height keeps the 256:32
        // ratio, so tw 200 gives th 25.
        int th = tw * TITLE_H / TITLE_W;
        g.blit(RenderPipelines.GUI_TEXTURED, TITLE, cx - tw / 2, cy + p / 2 + h / 40,
                0, 0, tw, th, TITLE_W, TITLE_H, TITLE_W, TITLE_H, ARGB.white(alpha));

        // Carved-pumpkin progress bar.
        if (barFade > 0.0f) {
            // The bar sits at 83.25% of the height and is at most 300 px wide. Its opacity is
            // barFade times the overall alpha.
            bar(g, cx, (int) (h * 0.8325f), (int) Math.min(w * 0.55f, 300), progress, Math.round(barFade * a), now);
        }
    }

    private static void bar(GuiGraphicsExtractor g, int cx, int cy, int width, float progress, int a, long now) {
        int x0 = cx - width / 2;
        int x1 = cx + width / 2;
        int y0 = cy - 5;
        int y1 = cy + 5;

        // This fill plus the next one form a body 10 px tall whose corners are cut, extending 1 px
        // above and below except at the ends.
        g.fill(x0 + 1, y0 - 1, x1 - 1, y1 + 1, SpookyPalette.withAlpha(SpookyPalette.MIDNIGHT, a));
        g.fill(x0, y0, x1, y1, SpookyPalette.withAlpha(SpookyPalette.MIDNIGHT, a));
        // Pumpkin-ridged plaque border.
        g.fill(x0 + 1, y0, x1 - 1, y0 + 1, SpookyPalette.withAlpha(SpookyPalette.PUMPKIN_DARK, a));
        g.fill(x0 + 1, y1 - 1, x1 - 1, y1, SpookyPalette.withAlpha(SpookyPalette.PUMPKIN_DARK, a));
        g.fill(x0, y0 + 1, x0 + 1, y1 - 1, SpookyPalette.withAlpha(SpookyPalette.PUMPKIN_DARK, a));
        g.fill(x1 - 1, y0 + 1, x1, y1 - 1, SpookyPalette.withAlpha(SpookyPalette.PUMPKIN_DARK, a));

        // The inner well is inset 2 px on every side, so it holds width - 4 px. With width 300 and
        // progress 0.5, fill is 148.
        g.fill(x0 + 2, y0 + 2, x1 - 2, y1 - 2, SpookyPalette.withAlpha(SpookyPalette.NIGHT_PURPLE, a));
        int fill = (int) ((width - 4) * progress);
        if (fill > 0) {
            g.fillGradient(x0 + 2, y0 + 2, x0 + 2 + fill, y1 - 2,
                    SpookyPalette.withAlpha(SpookyPalette.CANDLE, a),
                    SpookyPalette.withAlpha(SpookyPalette.PUMPKIN_DARK, a));
            // Carved rib lines across the candlelight.
            for (int sx = x0 + 6; sx < x0 + 2 + fill - 2; sx += 9) {
                // A rib every 9 px from x0 + 6, stopping 2 px short of the flame tip.
                g.fill(sx, y0 + 3, sx + 1, y0 + 4, SpookyPalette.withAlpha(SpookyPalette.BONE, a / 2));
            }
            // Flickering flame at the active tip.
            int tip = x0 + 2 + fill;
            // (int) truncation gives a flame 2-6 px above the bar top, cycling about every 503 ms.
            int flame = 4 + (int) (2.0 * Math.sin(now / 80.0));
            g.fill(tip - 1, y0 - flame, tip + 1, y0 + 2, SpookyPalette.withAlpha(SpookyPalette.PUMPKIN, a));
            g.fill(tip - 1, y0 - flame - 2, tip, y0 - flame, SpookyPalette.withAlpha(SpookyPalette.CANDLE, a));
        }

        // Stem nubs on the carved plaque.
        for (int sx : new int[]{x0 - 3, x1 + 1}) {
            // Nubs sit 1 px outside each end. The extra orange pixel faces outward: left of the
            // left nub, right of the right one.
            g.fill(sx, cy - 1, sx + 2, cy + 1, SpookyPalette.withAlpha(SpookyPalette.CANDLE, a));
            g.fill(sx + (sx < cx ? -1 : 2), cy, sx + (sx < cx ? 0 : 3), cy + 1,
                    SpookyPalette.withAlpha(SpookyPalette.PUMPKIN, a));
        }
    }

    /**
     * A texture read straight from the mod jar's classpath instead of through
     * the resource manager.
     */
    private static final class JarTexture extends ReloadableTexture {
        JarTexture(Identifier id) {
            super(id);
        }

        @Override
        public TextureContents loadContents(ResourceManager resourceManager) throws IOException {
            // The leading slash makes the lookup absolute from the classpath root, e.g.
            // /assets/welvifen/textures/gui/moon.png.
            String path = "/assets/" + resourceId().getNamespace() + "/" + resourceId().getPath();
            InputStream in = SpookyLoading.class.getResourceAsStream(path);
            if (in == null) {
                throw new FileNotFoundException(path);
            }
            // The try block closes the stream once the image is read.
            try (in) {
                return new TextureContents(NativeImage.read(in), null);
            }
        }
    }
}
