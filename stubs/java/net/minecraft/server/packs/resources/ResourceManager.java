// Host stand-in (Minecraft): the resource packs' files.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
