package com.ixnomex.better_withered_mobs.event

import java.util.function.Consumer
import net.fabricmc.fabric.api.event.Event
import net.fabricmc.fabric.api.event.EventFactory
import net.fabricmc.fabric.api.loot.v2.LootTableSource
import net.minecraft.class_2960
import net.minecraft.class_3300
import net.minecraft.class_52
import net.minecraft.class_60

/**
 * Fired for each loot table after the loot manager reloads: a listener may change the builder,
 * or replace the table through the setter.
 */
fun interface SecondaryLootTableLoadingCallback {
    fun onLootTableLoading(resourceManager: class_3300, lootManager: class_60, id: class_2960, builder: class_52.class_53, setter: Consumer<class_52>, source: LootTableSource)

    companion object {
        val EVENT: Event<SecondaryLootTableLoadingCallback> = EventFactory.createArrayBacked(SecondaryLootTableLoadingCallback::class.java) { listeners ->
            SecondaryLootTableLoadingCallback { resourceManager, lootManager, id, builder, setter, source ->
                listeners.forEach { it.onLootTableLoading(resourceManager, lootManager, id, builder, setter, source) }
            }
        }
    }
}
