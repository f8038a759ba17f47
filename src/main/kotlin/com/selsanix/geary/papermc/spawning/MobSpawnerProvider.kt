/*
 * Creates a MobSpawner from the SpawnChooser and LocationSpread bound without a qualifier. This
 * provider's key is disabled while those resolve and re-enabled in finally, and every failure is
 * rethrown as a DIBindingException that carries this key.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.choosing.LocationSpread
import com.selsanix.geary.papermc.spawning.choosing.SpawnChooser
import kotlin.reflect.KType
import kotlin.reflect.typeOf

public class MobSpawnerProvider(
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
        ): () -> Any? {

          @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        try {
            mutableDi.di.setAccessible(type, false)
            val di = mutableDi.di
            // Lookups run in order and stop at the first null, so a missing SpawnChooser reports
            // only itself and LocationSpread is never requested.
            val spawnChooser = di.Get(typeOf<SpawnChooser>() to null) ?: throw DIBindingException(listOf(typeOf<SpawnChooser>() to null), null)
            val locationSpread = di.Get(typeOf<LocationSpread>() to null) ?: throw DIBindingException(listOf(typeOf<LocationSpread>() to null), null)
         
                     return MobSpawner(
                spawnChooser as SpawnChooser,
                locationSpread as LocationSpread
                        )
        } catch(err: Throwable){
            throw when(err) {
                is DIBindingException -> DIBindingException(err.types + type, err.cause)
                else -> DIBindingException(listOf(type), err)
            }
        } finally {
            // Runs even when resolution throws, so a failed build never leaves this key marked not
            // accessible.
            mutableDi.di.setAccessible(type, setAsAccessible = true)
}
    }

}
