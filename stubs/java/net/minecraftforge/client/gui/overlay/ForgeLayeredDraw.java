// Host stand-in (Forge): the HUD as named stacks of named layers, drawn in order. The hotbar draws
// nothing here.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class ForgeLayeredDraw {
    public static final Identifier PRE_SLEEP_STACK = Identifier.fromNamespaceAndPath("minecraft", "pre_sleep");
    public static final Identifier POST_SLEEP_STACK = Identifier.fromNamespaceAndPath("minecraft", "post_sleep");
    public static final Identifier HOTBAR_AND_DECOS = Identifier.fromNamespaceAndPath("minecraft", "hotbar_and_decos");

    public interface Layer {
        void extract(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker);
    }

    private final Map<Identifier, List<Identifier>> stacks = new LinkedHashMap<>();
    private final Map<Identifier, Layer> layers = new HashMap<>();

    public ForgeLayeredDraw() {
        stacks.put(PRE_SLEEP_STACK, new ArrayList<>());
        stacks.put(POST_SLEEP_STACK, new ArrayList<>());
        add(PRE_SLEEP_STACK, HOTBAR_AND_DECOS, (graphics, deltaTracker) -> { });
    }

    public void add(Identifier stack, Identifier id, Layer layer) {
        stacks.get(stack).add(id);
        layers.put(id, layer);
    }

    public void addBelow(Identifier stack, Identifier id, Identifier above, Layer layer) {
        List<Identifier> ids = stacks.get(stack);
        ids.add(ids.indexOf(above), id);
        layers.put(id, layer);
    }

    public List<Identifier> layers(Identifier stack) {
        return stacks.get(stack);
    }

    public void extract(GuiGraphicsExtractor graphics) {
        // Each call builds a new, empty DeltaTracker, so the layers get no frame timing here. In
        // the game they are given the client's running timer instead.
        DeltaTracker deltaTracker = new DeltaTracker();
        stacks.values().forEach(ids -> ids.forEach(id -> layers.get(id).extract(graphics, deltaTracker)));
    }
}
