// Host stand-in (the game's start with Forge): does the game's part for this mod and prints what each
// frame draws. Run under MixinClassLoader. Arguments: ticks [width height] [f3].
package net.minecraft.client.main;

import dev.welvifen.WelviFen;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.ClientLevel;
import net.minecraft.client.LocalPlayer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Unlike Minecraft's Main, which reads launcher options, starts the client and runs its game loop,
 * this draws a fixed series of frames once, prints them and returns.
 */
public final class Main {
    private static int width = 427;
    private static int height = 240;

    public static void main(String[] args) throws ReflectiveOperationException {
        List<String> input = new ArrayList<>(List.of(args));
        boolean f3 = input.remove("f3");
        long ticks = Long.parseLong(input.get(0));
        if (input.size() > 2) {
            width = Integer.parseInt(input.get(1));
            height = Integer.parseInt(input.get(2));
        }
        Minecraft mc = Minecraft.getInstance();

        FMLJavaModLoadingContext.construct(WelviFen.class).loadConfigs(Path.of(""));

        LoadingOverlay.registerTextures(new TextureManager());
        float[] progress = {0.0F};
        LoadingOverlay overlay = new LoadingOverlay(() -> progress[0]);
        for (int step = 0; step <= 4; step++) {
            progress[0] = step / 4.0F;
            frame("loading, reload at " + step * 25 + "%", overlay::extractRenderState);
        }

        ForgeLayeredDraw hud = new ForgeLayeredDraw();
        AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent(hud));

        screen("title", new TitleScreen());
        screen("menu", new Screen());
        screen("container", new AbstractContainerScreen() { });
        mc.gui.setScreen(null);

        mc.level = new ClientLevel(ticks);
        mc.player = new LocalPlayer();
        if (f3) {
            mc.getDebugOverlay().toggleOverlay();
        }
        frame("HUD at tick " + ticks + (f3 ? " with the debug screen" : ""), hud::extract);
    }

    private static void screen(String name, Screen screen) {
        screen.width = width;
        screen.height = height;
        Minecraft.getInstance().gui.setScreen(screen);
        frame(name + " screen", graphics -> {
            ScreenEvent.BackgroundRendered.BUS.post(new ScreenEvent.BackgroundRendered(screen, graphics));
            if (screen instanceof AbstractContainerScreen) {
                graphics.text(Minecraft.getInstance().font, "Chest", 8, 6, 0xFF404040, false);
            }
            ScreenEvent.Render.Post.BUS.post(new ScreenEvent.Render.Post(screen, graphics));
        });
    }

    private static void frame(String name, Consumer<GuiGraphicsExtractor> draw) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(width, height);
        draw.accept(graphics);
        System.out.println("== " + name + " ==");
        graphics.lines().forEach(System.out::println);
    }
}
