/*
 * Mod entry point. Its constructor registers the client config spec and wires the overlay-layer
 * event and two screen render events to the client drawing classes. id() builds the identifiers
 * those classes use for layers and textures.
 */
package dev.welvifen;

import dev.welvifen.client.MidnightHud;
import dev.welvifen.client.SpookyScreens;

import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(WelviFen.MODID)
public final class WelviFen {
    public static final String MODID = "welvifen";

    public WelviFen(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.CLIENT, SpookyConfig.SPEC);

        // The HUD layers are added only when this event fires, so MidnightHud must not add them
        // anywhere else.
        AddGuiOverlayLayersEvent.BUS.addListener(MidnightHud::register);
        ScreenEvent.Render.Post.BUS.addListener(SpookyScreens::onScreenRendered);
        // The background hook runs for every screen that draws a background, while the post-render
        // hook filters for the title screen inside its handler.
        ScreenEvent.BackgroundRendered.BUS.addListener(SpookyScreens::onBackgroundRendered);
    }

    /**
     * Builds an identifier in this mod's namespace, e.g. id("textures/gui/moon.png") gives
     * welvifen:textures/gui/moon.png.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MODID, path);
    }
}
