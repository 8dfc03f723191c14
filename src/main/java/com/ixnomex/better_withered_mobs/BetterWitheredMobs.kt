/*
 * Holds a single WitheringEnchantment instance, shared through WITHERING_ENCHANTMENT.
 */
package com.ixnomex.better_withered_mobs

import net.minecraft.class_1887

object BetterWitheredMobs {
    val WITHERING_ENCHANTMENT = WitheringEnchantment()
}

/**
 * The type Withering enchantment.
 */
class WitheringEnchantment : class_1887()
