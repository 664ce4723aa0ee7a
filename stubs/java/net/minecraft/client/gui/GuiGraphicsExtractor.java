// Host stand-in (Minecraft): draws nothing, but records each call as a readable line. A blit of a
// texture that the classpath lacks is recorded as missing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    private final int width;
    private final int height;
    private final List<String> lines = new ArrayList<>();

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public List<String> lines() {
        return lines;
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        record("fill %d,%d %d,%d %s", x0, y0, x1, y1, hex(color));
    }

    public void fillGradient(int x0, int y0, int x1, int y1, int top, int bottom) {
        record("gradient %d,%d %d,%d %s %s", x0, y0, x1, y1, hex(top), hex(bottom));
    }

    public void outline(int x, int y, int width, int height, int color) {
        record("outline %d,%d %dx%d %s", x, y, width, height, hex(color));
    }

    /**
     * The font and shadow flag are ignored, unlike Minecraft, which draws the text in that font
     * with an optional shadow.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        record("text %d,%d %s \"%s\"", x, y, hex(color), text);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        record("text %d,%d %s \"%s\"", x, y, hex(color), text.getString());
    }

    /** The forms with a pipeline: width, height[, region width, region height], texture width, height[, colour]. */
    public void blit(RenderPipelines pipeline, Identifier texture, int x, int y, float u, float v, int... sizes) {
        // The pipeline is ignored, unlike Minecraft, which draws the blit through it.
        int color = sizes.length % 2 == 1 ? sizes[sizes.length - 1] : -1;
        record("blit %s %d,%d %dx%d uv %s,%s %s%s", texture, x, y, sizes[0], sizes[1], u, v, hex(color), missing(texture));
    }

    public void blit(Identifier texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
        record("blit %s %d,%d %d,%d uv %s,%s %s,%s%s", texture, x0, y0, x1, y1, u0, u1, v0, v1, missing(texture));
    }

    private void record(String format, Object... args) {
        lines.add(String.format(format, args));
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }

    private static String missing(Identifier texture) {
        String path = "/assets/" + texture.getNamespace() + "/" + texture.getPath();
        return GuiGraphicsExtractor.class.getResource(path) == null ? " missing" : "";
    }
}
