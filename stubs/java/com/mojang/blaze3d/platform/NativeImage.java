// Host stand-in (Minecraft): an image decoded with ImageIO, of which the
// stand-in keeps the size.
package com.mojang.blaze3d.platform;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public record NativeImage(int width, int height) {
    public static NativeImage read(InputStream in) throws IOException {
        var image = ImageIO.read(in);
        if (image == null) {
            throw new IOException("Not an image");
        }
        return new NativeImage(image.getWidth(), image.getHeight());
    }
}
