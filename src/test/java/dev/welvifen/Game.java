/*
 * Brings the mod up and renders single frames against the shared Minecraft instance and HUD. start
 * must run first: it fills HUD with the mod's layers and sets the player that the HUD layers need.
 * hud, rendered and background each set up their input, either the world clock or the screen size,
 * and then go through draw.
 */
package dev.welvifen;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.LocalPlayer;
import net.minecraft.client.ClientLevel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Drives the mod as the game does and returns what each frame drew, a line a call. */
public final class Game {
    public static final ForgeLayeredDraw HUD = new ForgeLayeredDraw();
    public static final Minecraft MC = Minecraft.getInstance();

    private Game() {
    }

    /** Constructs the mod as Forge does, lets it add its HUD layers and puts a player in the game. */
    public static FMLJavaModLoadingContext start() throws ReflectiveOperationException {
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.construct(WelviFen.class);
        AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent(HUD));
        MC.player = new LocalPlayer();
        return context;
    }

    public static List<String> hud(long ticks) {
        MC.level = new ClientLevel(ticks);
        return draw(HUD::extract);
    }

    /**
     * Only the screen's width varies; the extractor stays 427 wide, so a 359-wide screen still
     * draws into a 427-wide canvas.
     */
    public static List<String> rendered(Screen screen, int width) {
        screen.width = width;
        screen.height = 240;
        return draw(graphics -> ScreenEvent.Render.Post.BUS.post(new ScreenEvent.Render.Post(screen, graphics)));
    }

    public static List<String> background(Screen screen) {
        screen.width = 427;
        screen.height = 240;
        return draw(graphics -> ScreenEvent.BackgroundRendered.BUS.post(new ScreenEvent.BackgroundRendered(screen, graphics)));
    }

    /**
     * A fresh extractor per call keeps each returned list to this frame's lines alone.
     */
    public static List<String> draw(Consumer<GuiGraphicsExtractor> draw) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(427, 240);
        draw.accept(graphics);
        return graphics.lines();
    }
}
