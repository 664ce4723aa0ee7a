/*
 * Restyles the loading overlay. It adds SpookyLoading's textures when the overlay registers its
 * own, swaps the background colour for SpookyLoading.BACKGROUND, and hands content drawing to
 * SpookyLoading.draw. That call gets a smoothed progress value and a fade factor taken from the
 * overlay's fade-out start time.
 */
package dev.welvifen.mixin;

import dev.welvifen.client.SpookyLoading;

import java.util.function.IntSupplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ReloadInstance;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LoadingOverlay.class)
public abstract class LoadingOverlayMixin {
   @Shadow
   @Final
   private ReloadInstance reload;

   @Shadow
   private long fadeOutStart;

   /**
    * Smoothed progress, kept between frames and starting at 0.
    */
   @Unique
   private float welvifen$progress;

   @Inject(method = "registerTextures", at = @At("TAIL"))
   private static void welvifen$registerTextures(TextureManager textureManager, CallbackInfo ci) {
      SpookyLoading.registerTextures(textureManager);
   }

   /**
    * With no ordinal set, this replaces every IntSupplier.getAsInt call inside extractRenderState.
    */
   @Redirect(
      method = "extractRenderState",
      at = @At(value = "INVOKE", target = "Ljava/util/function/IntSupplier;getAsInt()I")
   )
   private int welvifen$background(IntSupplier brandBackground) {
      // Opaque dark background instead of the brand colour
      return SpookyLoading.BACKGROUND;
   }

   @Redirect(
      method = "extractRenderState",
      at = @At(
         value = "INVOKE",
         target = "Lnet/minecraft/client/gui/screens/LoadingOverlay;extractContentRenderState(Lnet/minecraft/client/gui/GuiGraphicsExtractor;F)Z"
      )
   )
   private boolean welvifen$content(LoadingOverlay self, GuiGraphicsExtractor graphics, float alpha) {
      // Moves 5% of the way toward the reload's real progress each frame, so from 0 with real
      // progress 1 it reads 0.05, then 0.0975.
      this.welvifen$progress = Mth.clamp(this.welvifen$progress * 0.95F + this.reload.getActualProgress() * 0.05F, 0.0F, 1.0F);
      float fadeOut = this.fadeOutStart > -1L ? (Util.getMillis() - this.fadeOutStart) / 1000.0F : -1.0F;
      // Fade factor is 1 while not fading (fadeOut is -1), then drops linearly to 0 over one
      // second: 0.25 s gives 0.75.
      SpookyLoading.draw(graphics, alpha, this.welvifen$progress, fadeOut < 1.0F ? 1.0F - Mth.clamp(fadeOut, 0.0F, 1.0F) : 0.0F);
      return false;
   }
}
