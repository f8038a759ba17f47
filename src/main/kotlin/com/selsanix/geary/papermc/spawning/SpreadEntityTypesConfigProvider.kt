/*
 * Gets SpreadEntityTypesConfig from an injected holder. The DI argument is unused, and the holder
 * comes from the delegate with null owner and property.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.DI
import com.selsanix.dependencies.InjectedValue
import com.selsanix.geary.papermc.spawning.config.SpreadEntityTypesConfig

class SpreadEntityTypesConfigProvider (
    private val configHolderDelegate: InjectedValue,
) : (DI) -> SpreadEntityTypesConfig {
    override fun invoke(di: DI) : SpreadEntityTypesConfig {
        return configHolderDelegate.getValue(null, null).getCachedOrRead()
    }
}
