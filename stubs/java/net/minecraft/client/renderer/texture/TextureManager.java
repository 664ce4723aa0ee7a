// Host stand-in (Minecraft): registering a texture loads it at once, or fails.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public final class TextureManager {
    private final ResourceManager resourceManager = new ResourceManager() { };
    private final Map<Identifier, TextureContents> textures = new LinkedHashMap<>();

    public void registerAndLoad(Identifier id, ReloadableTexture texture) {
        try {
            textures.put(id, texture.loadContents(resourceManager));
        } catch (IOException e) {
            // Minecraft instead logs the failure and loads the missing texture in its place.
            throw new UncheckedIOException("Failed to load texture " + id, e);
        }
    }

    public Map<Identifier, TextureContents> textures() {
        return textures;
    }
}
