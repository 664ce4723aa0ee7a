// Host stand-in (Minecraft): the render pipelines that blits name.
package net.minecraft.client.renderer;

public enum RenderPipelines {
    GUI_TEXTURED
}
