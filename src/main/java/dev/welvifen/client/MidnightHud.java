/*
 * Adds two in-game HUD layers, a night-time purple vignette and a pumpkin clock plaque. Both are
 * registered when the overlay event fires, and both redraw each frame from the overworld clock
 * time. Each draw first checks hudVisible and its own config toggle, and then works out night
 * status and clock values through isNight and tick arithmetic.
 */
package dev.welvifen.client;

import dev.welvifen.SpookyConfig;
import dev.welvifen.WelviFen;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;

/** The in-game overlays: midnight mist vignette and the pumpkin clock. */
public final class MidnightHud {
    private static final Identifier CLOCK_LAYER = WelviFen.id("midnight_clock");
    private static final Identifier MIST_LAYER = WelviFen.id("night_mist");
    private static final Identifier PUMPKIN_TEXTURE = WelviFen.id("textures/gui/pumpkin.png");

    private MidnightHud() {
    }

    public static void register(AddGuiOverlayLayersEvent event) {
        ForgeLayeredDraw root = event.getLayeredDraw();
        // Mist goes below the hotbar in the pre-sleep stack; the clock goes
        // into the post-sleep stack.
        root.addBelow(ForgeLayeredDraw.PRE_SLEEP_STACK, MIST_LAYER, ForgeLayeredDraw.HOTBAR_AND_DECOS,
                MidnightHud::extractMist);
        root.add(ForgeLayeredDraw.POST_SLEEP_STACK, CLOCK_LAYER, MidnightHud::extractClock);
    }

    /** Whether the HUD should be drawn for a player in a live world. */
    private static boolean hudVisible(Minecraft mc) {
        // This hides both layers in menus without a world and while the debug screen is open.
        return mc.level != null && mc.player != null && !mc.getDebugOverlay().showDebugScreen();
    }

    /** Vanilla night spans 13000-23000 of the 24000-tick day. */
    private static boolean isNight(long time) {
        long t = time % 24000;
        return t >= 13000 && t < 23000;
    }

    private static void extractMist(GuiGraphicsExtractor g, DeltaTracker dt) {
        Minecraft mc = Minecraft.getInstance();
        // Checking visibility first guarantees mc.level is non-null before the clock time is read.
        if (!hudVisible(mc) || !SpookyConfig.on(SpookyConfig.NIGHT_VIGNETTE) || !isNight(mc.level.getOverworldClockTime())) {
            return;
        }
        int w = g.guiWidth();
        int h = g.guiHeight();
        int base = SpookyPalette.withAlpha(SpookyPalette.NIGHT_PURPLE, 0x70);
        // The top fifth fades from alpha 0x70 down to transparent. The bottom quarter fades in to
        // 0x60. For example, with h = 240 the bands are rows 0–48 and 180–240.
        g.fillGradient(0, 0, w, h / 5, base, SpookyPalette.withAlpha(base, 0));
        int deep = SpookyPalette.withAlpha(SpookyPalette.DEEP_PURPLE, 0x60);
        g.fillGradient(0, h - h / 4, w, h, SpookyPalette.withAlpha(deep, 0), deep);
    }

    private static void extractClock(GuiGraphicsExtractor g, DeltaTracker dt) {
        Minecraft mc = Minecraft.getInstance();
        if (!hudVisible(mc) || !SpookyConfig.on(SpookyConfig.MIDNIGHT_CLOCK)) {
            return;
        }
        long time = mc.level.getOverworldClockTime();
        long dayTime = time % 24000;
        // Tick 0 is 06:00, so 6 hours are added and wrapped. For example, dayTime 18000 gives (18
        // + 6) % 24 = 0, which is midnight, and dayTime 500 gives 30 minutes.
        int hours = (int) ((dayTime / 1000 + 6) % 24);
        int minutes = (int) ((dayTime % 1000) * 60 / 1000);
        boolean night = isNight(time);
        // Days count from 1, so ticks 0–23999 show day 1.
        long day = time / 24000 + 1;

        String clock = String.format("%02d:%02d", hours, minutes);
        MutableComponent component = Component.translatable(night ? "welvifen.hud.night" : "welvifen.hud.day", day);
        Font font = mc.font;

        int textW = Math.max(font.width(clock), font.width(component));
        int x = 4;
        int y = 4;
        // The width covers a 4 px margin, the 16 px icon, a 6 px gap and the wider of the two text
        // lines. The height fits two 10 px text rows plus padding.
        int w = 4 + 16 + 6 + textW;
        int h = 20 + 4;

        // Carved-pumpkin plaque.
        g.fill(x, y, x + w, y + h, SpookyPalette.withAlpha(SpookyPalette.MIDNIGHT, 0xC8));
        g.outline(x, y, w, h, night ? SpookyPalette.PUMPKIN : SpookyPalette.PUMPKIN_DARK);
        g.outline(x + 1, y + 1, w - 2, h - 2, SpookyPalette.withAlpha(SpookyPalette.WITCH_VIOLET, 0x90));

        // At night the lantern burns bright and flickers.
        int brightness = 0xFF8A8A8A;
        if (night) {
            float flicker = 0.85f + 0.15f * (float) Math.sin(System.currentTimeMillis() / 90.0);
            int c = (int) (255.0f * flicker);
            brightness = 0xFF000000 | c << 16 | c << 8 | c;
        }
        g.blit(RenderPipelines.GUI_TEXTURED, PUMPKIN_TEXTURE, x + 4, y + 4, 0, 0, 16, 16, 16, 16, brightness);

        // Hour 0 covers dayTime 18000–18999, and the time is drawn in blood red then.
        boolean witchingHour = hours == 0;
        g.text(font, clock, x + 20 + 3, y + 3, witchingHour ? SpookyPalette.BLOOD : SpookyPalette.BONE, true);
        g.text(font, component, x + 20 + 3, y + 13,
                night ? SpookyPalette.CANDLE : SpookyPalette.WITCH_VIOLET, true);
    }
}
