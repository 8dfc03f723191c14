// Stands in for Minecraft 1.20 (intermediary names): the members the mod calls, and a start that reloads the loot tables.
package net.minecraft

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

data class class_2960(val namespace: String, val path: String)
open class class_2248
class class_1842
interface class_3695
interface class_3302 { interface class_4045 }
data class class_8488<T>(val id: class_2960) { fun comp_1475() = id }
class class_3300(val tables: Map<class_8488<*>, *>)

open class class_1792(settings: class_1793) {
    private var fireproof = false
    open fun method_24358() = fireproof
    class class_1793
}

open class class_1747(block: class_2248, settings: class_1793) : class_1792(settings)

object class_1802 { @JvmField val field_8528 = class_1792(class_1792.class_1793()) }

open class class_1887 {
    open fun method_8187() = 1
    open fun method_8183() = 1
}

class class_1799(val item: class_1792) {
    val enchantments = HashMap<class_1887, Int>()
    fun method_7978(enchantment: class_1887, level: Int) { enchantments[enchantment] = level }
}

class class_1845 {
    companion object {
        val recipes = mutableListOf<List<Any>>()
        @JvmStatic private fun registerPotionRecipe(input: class_1842, ingredient: class_1792, output: class_1842) { recipes += listOf(input, ingredient, output) }
    }
}

class class_52 { class class_53 { fun method_338() = class_52() } }

class class_60 {
    private var field_44492: Map<class_8488<*>, *> = mapOf<class_8488<*>, Any>()
    val entries get() = field_44492

    /**
     * Unlike Minecraft, whose loot manager reads loot table JSON through the resource manager and
     * waits on the synchronizer, this stub ignores the synchronizer, the profilers and
     * prepareExecutor, and stores manager.tables unchanged on applyExecutor.
     */
    fun reload(synchronizer: class_3302.class_4045?, manager: class_3300, prepareProfiler: class_3695?, applyProfiler: class_3695?, prepareExecutor: Executor, applyExecutor: Executor): CompletableFuture<Void> =
        CompletableFuture.runAsync({ field_44492 = manager.tables }, applyExecutor)

    companion object { @JvmField val field_44491 = class_8488<class_52>(class_2960("minecraft", "empty")) }
}

fun main() {
    val tables: Map<class_8488<*>, Any> = listOf("chests/nether_bridge", "entities/wither_skeleton").associate { class_8488<class_52>(class_2960("minecraft", it)) to class_52() } + (class_60.field_44491 to class_52())
    val lootManager = class_60()
    lootManager.reload(null, class_3300(tables), null, null, Runnable::run, Runnable::run).join()
    tables.forEach { (key, table) -> println("${key.id.path}: ${if (lootManager.entries[key] === table) "kept" else "rebuilt by the hook"}") }
}
