/*
 * Runs a mod loot event over every loaded loot table and returns an immutable map of the results.
 * Each table is copied into a Fabric builder. Listeners receive that builder and a setter that
 * stores a replacement table, and any table left unreplaced is built from its builder.
 */
package com.ixnomex.better_withered_mobs.mixin_logic

import com.google.common.collect.ImmutableMap
import com.ixnomex.better_withered_mobs.event.SecondaryLootTableLoadingCallback
import net.fabricmc.fabric.api.loot.v2.FabricLootTableBuilder
import net.fabricmc.fabric.impl.loot.LootUtil
import net.minecraft.class_2960
import net.minecraft.class_3300
import net.minecraft.class_52
import net.minecraft.class_60

object LootManagerInjectLogic{
    /**
     * Lets listeners of the secondary loot table event replace each table; tables
     * that no listener replaced are rebuilt from their (possibly modified) builder.
     */
    fun invokeEarlyLootTableLoadingCallback(tables: Map<class_2960, class_52>, manager: class_3300, lootManager: class_60): Map<class_2960, class_52> {
        val newTables: MutableMap<class_2960, class_52> = HashMap()
        tables.forEach { (id: class_2960, table: class_52) ->
            val builder = FabricLootTableBuilder.copyOf(table)
            SecondaryLootTableLoadingCallback.EVENT.invoker().onLootTableLoading(manager, lootManager, id, builder, { replacement: class_52 -> newTables[id] = replacement }, LootUtil.determineSource(id, manager))
            // A replacement stored by a listener takes precedence, so any builder edits made for
            // that id are dropped.
            newTables.computeIfAbsent(id) { builder.method_338() }
        }
        return ImmutableMap.copyOf(newTables)
    }
}
