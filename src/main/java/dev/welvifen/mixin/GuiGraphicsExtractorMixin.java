package dev.welvifen.mixin;

import dev.welvifen.client.SpookyLabels;

import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(GuiGraphicsExtractor.class)
public abstract class GuiGraphicsExtractorMixin {
   /**
    * Hands the colour of every text call, String and Component alike, to SpookyLabels. The colour is
    * the third int argument, after x and y.
    */
   @ModifyVariable(
      method = {
         "text(Lnet/minecraft/client/gui/Font;Ljava/lang/String;IIIZ)V",
         "text(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;IIIZ)V"
      },
      at = @At("HEAD"),
      argsOnly = true,
      ordinal = 2
   )
   private int welvifen$labelColor(int color) {
      return SpookyLabels.remap(color);
   }
}
