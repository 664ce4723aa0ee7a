// Host stand-in (Minecraft): a resource reload in progress.
package net.minecraft.server.packs.resources;

public interface ReloadInstance {
    /** From 0 to 1, done at 1. */
    float getActualProgress();
}
