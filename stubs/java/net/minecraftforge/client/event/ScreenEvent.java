// Host stand-in (Forge): events posted while a screen is drawn, after its
// background and after the whole screen.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public abstract class ScreenEvent {
    private final Screen screen;
    private final GuiGraphicsExtractor guiGraphics;

    ScreenEvent(Screen screen, GuiGraphicsExtractor guiGraphics) {
        this.screen = screen;
        this.guiGraphics = guiGraphics;
    }

    public Screen getScreen() {
        return screen;
    }

    public GuiGraphicsExtractor getGuiGraphics() {
        return guiGraphics;
    }

    public static final class BackgroundRendered extends ScreenEvent {
        public static final EventBus<BackgroundRendered> BUS = new EventBus<>();

        public BackgroundRendered(Screen screen, GuiGraphicsExtractor guiGraphics) {
            super(screen, guiGraphics);
        }
    }

    public static final class Render {
        public static final class Post extends ScreenEvent {
            public static final EventBus<Post> BUS = new EventBus<>();

            /**
             * Forge's Render.Post also carries the mouse position and partial tick; this stub
             * passes on only the screen and the graphics.
             */
            public Post(Screen screen, GuiGraphicsExtractor guiGraphics) {
                super(screen, guiGraphics);
            }
        }
    }
}
