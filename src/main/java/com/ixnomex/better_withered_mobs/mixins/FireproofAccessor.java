/*
 * Mixin accessor that lets code write the fireproof field of class_1792.
 */
package com.ixnomex.better_withered_mobs.mixins;

import net.minecraft.class_1792;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1792.class)
public interface FireproofAccessor {
    /**
     * Mixin takes the target field fireproof from this setter's name.
     */
    @Accessor
    void setFireproof(boolean fireproof);
}
