// Host stand-in (Minecraft): the overlay shown while resources reload, with a plain progress bar. Once
// the reload is done it fades out over two seconds.
package net.minecraft.client.gui.screens;

import java.util.function.IntSupplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ReloadInstance;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;

public class LoadingOverlay {
    private static final IntSupplier BACKGROUND = () -> 0xFF2E2E2E;
    private static final float FADE_OUT_MILLIS = 2000.0F;
    private final ReloadInstance reload;
    private long fadeOutStart = -1L;

    public LoadingOverlay(ReloadInstance reload) {
        this.reload = reload;
    }

    /**
     * Registers nothing, unlike Minecraft, where this registers the logo texture that the overlay
     * draws.
     */
    public static void registerTextures(TextureManager textureManager) {
    }

    public void extractRenderState(GuiGraphicsExtractor graphics) {
        long now = Util.getMillis();
        if (fadeOutStart == -1L && reload.getActualProgress() >= 1.0F) {
            fadeOutStart = now;
        }
        float alpha = fadeOutStart == -1L ? 1.0F : 1.0F - Mth.clamp((now - fadeOutStart) / FADE_OUT_MILLIS, 0.0F, 1.0F);
        graphics.fill(0, 0, graphics.guiWidth(), graphics.guiHeight(), BACKGROUND.getAsInt());
        extractContentRenderState(graphics, alpha);
    }

    private boolean extractContentRenderState(GuiGraphicsExtractor graphics, float alpha) {
        int h = graphics.guiHeight();
        // Uses the raw progress, unlike Minecraft, which eases a stored value toward it each
        // frame.
        graphics.fill(0, h - 4, (int) (graphics.guiWidth() * reload.getActualProgress()), h, ARGB.white(alpha));
        return true;
    }
}
