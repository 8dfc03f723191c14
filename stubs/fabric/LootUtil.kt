// Stands in for Fabric API's loot source lookup, decided here from the id's namespace.
package net.fabricmc.fabric.impl.loot

import net.fabricmc.fabric.api.loot.v2.LootTableSource
import net.minecraft.class_2960
import net.minecraft.class_3300

object LootUtil {
    @JvmStatic fun determineSource(id: class_2960, resourceManager: class_3300) = if (id.namespace == "minecraft") LootTableSource.VANILLA else LootTableSource.MODDED
}
