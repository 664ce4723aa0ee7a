// Host stand-in (Minecraft): a texture's decoded image and its metadata.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public record TextureContents(NativeImage image, Object metadata) {
}
