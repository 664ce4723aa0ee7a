/*
 * Declares four client-side boolean toggles on one shared builder, one for each atmosphere effect,
 * and freezes them into SPEC, which the mod constructor registers as the client config. The HUD
 * and screen renderers read the toggles every frame through on().
 */
package dev.welvifen;

import net.minecraftforge.common.ForgeConfigSpec;

/** Client-side toggles for each piece of the Spooky Menu atmosphere. */
public final class SpookyConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue MIDNIGHT_CLOCK = BUILDER
            .comment("Show the pumpkin clock (time of day and night counter) in the top-left corner of the HUD")
            .define("midnightClock", true);

    public static final ForgeConfigSpec.BooleanValue NIGHT_VIGNETTE = BUILDER
            .comment("Darken the top and bottom edges of the screen with a purple mist at night")
            .define("nightVignette", true);

    public static final ForgeConfigSpec.BooleanValue TITLE_EFFECTS = BUILDER
            .comment("Full moon and flying bats on the title screen")
            .define("titleEffects", true);

    public static final ForgeConfigSpec.BooleanValue MENU_COBWEBS = BUILDER
            .comment("Cobwebs in the corners of menus and inventories")
            .define("menuCobwebs", true);

    /**
     * This must stay below every define call, because static fields initialise in source order;
     * built earlier, the spec would lack the toggles.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    private SpookyConfig() {
    }

    /** Drawing-safe toggle read; true before the config has loaded. */
    public static boolean on(ForgeConfigSpec.BooleanValue value) {
        try {
            return value.get();
        } catch (IllegalStateException notLoadedYet) {
            // Render callbacks can run before the client config file is read, so each effect stays
            // enabled rather than letting the exception abort a draw pass.
            return true;
        }
    }
}
