// Host stand-in (Forge): the kinds of mod config.
package net.minecraftforge.fml.config;

public final class ModConfig {
    public enum Type {
        CLIENT
    }
}
