/*
 * Creates a new item stack enchanted with WITHERING_ENCHANTMENT at a randomly chosen level.
 */
package com.ixnomex.better_withered_mobs.mixin_logic

import com.ixnomex.better_withered_mobs.BetterWitheredMobs
import net.minecraft.class_1799
import net.minecraft.class_1802

object WitherSkeletonEntityInitEquipmentLogic {
    fun stoneSwordWithWitheringEnchantment(): class_1799 {
        val witheringEnchantment = BetterWitheredMobs.WITHERING_ENCHANTMENT
        val stoneSword = class_1799(class_1802.field_8528)
        // The level is drawn uniformly from the inclusive range between the enchantment's two
        // reported level bounds; for example, bounds 1 and 3 give 1, 2 or 3.
        stoneSword.method_7978(witheringEnchantment, (witheringEnchantment.method_8187()..witheringEnchantment.method_8183()).random())
        return stoneSword
    }
}
