package com.ixnomex.better_withered_mobs.fireproof_items

import net.minecraft.class_1792

/**
 * The type Fireproof item.
 *
 * @constructor Instantiates a new Fireproof item.
 *
 * @param settings the settings
 */
open class FireproofItem(settings: class_1792.class_1793) : class_1792(settings) {
    /**Checks if Item is Immune to Fire
     * @return Return if the item is Immune to Fire
     */
    override fun method_24358() = true
}
