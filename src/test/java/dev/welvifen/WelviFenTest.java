/*
 * Checks what the mod sets up when constructed as Forge does: its client config spec, its HUD
 * layers and the stacks they go in, and handlers for the title screen render and for screen
 * backgrounds that each draw something.
 */
package dev.welvifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.Test;

class WelviFenTest {
    @Test
    void constructedAsForgeDoesItRegistersItsClientConfigAndReachesEachEvent() throws ReflectiveOperationException {
        FMLJavaModLoadingContext context = Game.start();

        assertSame(SpookyConfig.SPEC, context.configs.get(ModConfig.Type.CLIENT));
        // The list is the stack's order, so the mist must sit ahead of the hotbar layer.
        assertEquals(List.of(WelviFen.id("night_mist"), ForgeLayeredDraw.HOTBAR_AND_DECOS),
                Game.HUD.layers(ForgeLayeredDraw.PRE_SLEEP_STACK));
        assertEquals(List.of(WelviFen.id("midnight_clock")), Game.HUD.layers(ForgeLayeredDraw.POST_SLEEP_STACK));
        assertFalse(Game.rendered(new TitleScreen(), 427).isEmpty());
        assertFalse(Game.background(new Screen()).isEmpty());
    }
}
