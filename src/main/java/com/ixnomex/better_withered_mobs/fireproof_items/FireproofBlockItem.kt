package com.ixnomex.better_withered_mobs.fireproof_items

import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2248

/**
 * The type Fireproof block item.
 *
 * @constructor Instantiates a new Fireproof block item.
 *
 * @param block    the block
 * @param settings the settings
 */
class FireproofBlockItem(block: class_2248, settings: class_1792.class_1793) : class_1747(block, settings) {
    /**Checks if Item is Immune to Fire
     * @return Return if the item is Immune to Fire
     */
    override fun method_24358() = true
}
