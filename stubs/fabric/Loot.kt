// Stands in for Fabric API's loot table builder copy (tables hold nothing here) and loot sources.
package net.fabricmc.fabric.api.loot.v2

import net.minecraft.class_52

enum class LootTableSource { VANILLA, MODDED }

object FabricLootTableBuilder {
    @JvmStatic fun copyOf(table: class_52) = class_52.class_53()
}
