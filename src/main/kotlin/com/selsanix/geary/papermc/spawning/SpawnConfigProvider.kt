/*
 * Reads SpawnConfig through an injected holder: invoke ignores its DI argument and resolves the
 * holder through the delegate with no owner or property.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.DI
import com.selsanix.dependencies.InjectedValue
import com.selsanix.geary.papermc.spawning.config.SpawnConfig

class SpawnConfigProvider (
    private val configHolderDelegate: InjectedValue,
) : (DI) -> SpawnConfig {
    override fun invoke(di: DI) : SpawnConfig {
        return configHolderDelegate.getValue(null, null).getCachedOrRead()
    }
}
