/*
 * Tests the mod against the stub game classes. The reload test registers a listener on
 * SecondaryLootTableLoadingCallback.EVENT, reloads class_60 from a hand-built map and checks which
 * entries are replaced, rebuilt or kept. The other tests each check one result: an enchantment
 * level, fireproof flags or an appended brewing recipe.
 */
package com.ixnomex.better_withered_mobs

import com.ixnomex.better_withered_mobs.event.SecondaryLootTableLoadingCallback
import com.ixnomex.better_withered_mobs.fireproof_items.*
import com.ixnomex.better_withered_mobs.fireproof_items.FireproofSyntacticSugar.fireproof
import com.ixnomex.better_withered_mobs.mixin_logic.WitherSkeletonEntityInitEquipmentLogic
import com.ixnomex.better_withered_mobs.mixins.BrewingRecipeRegistryAccessor
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class BetterWitheredMobsTest {
    @Test
    fun reloadRunsLootTablesThroughTheEvent() {
        val replacement = class_52()
        // Swaps every minecraft-namespace table, so a minecraft entry kept unchanged below never
        // reached this listener.
        SecondaryLootTableLoadingCallback.EVENT.register { _, _, id, _, setter, _ -> if (id.namespace == "minecraft") setter.accept(replacement) }
        // The index becomes the path, giving the keys minecraft:0, mod:1 and minecraft:2.
        val (replacedKey, rebuiltKey, otherKey) = listOf("minecraft", "mod", "minecraft").mapIndexed { i, namespace -> class_8488<Any>(class_2960(namespace, "$i")) }
        val (empty, rebuilt) = class_52() to class_52()
        val lootManager = class_60()
        // Running both executors inline means join returns only after entries are set.
        lootManager.reload(null, class_3300(mapOf(class_60.field_44491 to empty, replacedKey to class_52(), rebuiltKey to rebuilt, otherKey to "not a table")), null, null, Runnable::run, Runnable::run).join()

        assertSame(replacement, lootManager.entries[replacedKey])
        // The listener leaves mod:1 alone, yet a different class_52 must come back, so the table
        // is rebuilt rather than stored as given.
        assertNotSame(rebuilt, lootManager.entries[rebuiltKey] as class_52)
        // The empty table's key and values that aren't tables never reach the listener.
        assertSame(empty, lootManager.entries[class_60.field_44491])
        assertEquals("not a table", lootManager.entries[otherKey])
        // The cast only gives access to clear, so this checks that the map itself refuses changes.
        assertThrows<UnsupportedOperationException> { (lootManager.entries as MutableMap<*, *>).clear() }
    }

    @Test
    fun stoneSwordCarriesWitheringEnchantment() {
        val stack = WitherSkeletonEntityInitEquipmentLogic.stoneSwordWithWitheringEnchantment()
        val enchantment = BetterWitheredMobs.WITHERING_ENCHANTMENT
        assertSame(class_1802.field_8528, stack.item)
        // The level must lie within method_8187..method_8183 inclusive, and a missing entry fails
        // through !!.
        assertTrue(stack.enchantments[enchantment]!! in enchantment.method_8187()..enchantment.method_8183())
    }

    @Test
    fun fireproofItemsAndSetter() {
        assertTrue(FireproofItem(class_1792.class_1793()).fireproof)
        assertTrue(FireproofBlockItem(class_2248(), class_1792.class_1793()).method_24358())
        val item = class_1792(class_1792.class_1793())
        item.fireproof = true
        assertTrue(item.method_24358())
    }

    @Test
    fun brewingAccessorRegistersRecipe() {
        val (input, output) = class_1842() to class_1842()
        BrewingRecipeRegistryAccessor.invokeRegisterPotionRecipe(input, class_1802.field_8528, output)
        // Each registration appends one list of input, ingredient and output, so the newest recipe
        // is last.
        assertEquals(listOf(input, class_1802.field_8528, output), class_1845.recipes.last())
    }
}
