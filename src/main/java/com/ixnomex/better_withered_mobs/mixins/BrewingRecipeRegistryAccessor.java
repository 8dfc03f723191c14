/*
 * Exposes a static method of class_1845 to mod code through a Mixin invoker so that it can be
 * called from outside that class.
 */
package com.ixnomex.better_withered_mobs.mixins;

import net.minecraft.class_1792;
import net.minecraft.class_1842;
import net.minecraft.class_1845;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1845.class)
public interface BrewingRecipeRegistryAccessor {
    /**
     * Mixin supplies this empty body's behaviour at runtime and takes the target method's name
     * from the "invoke" prefix.
     */
    @Invoker static void invokeRegisterPotionRecipe(class_1842 in, class_1792 ingredient, class_1842 result) {}
}
