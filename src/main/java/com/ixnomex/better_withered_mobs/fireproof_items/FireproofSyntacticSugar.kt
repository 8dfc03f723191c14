package com.ixnomex.better_withered_mobs.fireproof_items

import com.ixnomex.better_withered_mobs.mixins.FireproofAccessor

import net.minecraft.class_1792

/**
 * The type Fireproof syntactic sugar.
 */
object FireproofSyntacticSugar {
    /**
    * Is the Item Fireproof
    */
    var class_1792.fireproof: Boolean
        get() = this.method_24358()
        set(value) {
            (this as FireproofAccessor).setFireproof(value)
        }
}
