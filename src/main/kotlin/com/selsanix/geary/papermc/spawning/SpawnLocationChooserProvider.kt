/*
 * Supplies a SpawnLocationChooser built from the single unqualified SpawnConfig binding, with this
 * provider's key set not accessible for the duration of the build.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.choosing.SpawnLocationChooser
import com.selsanix.geary.papermc.spawning.config.SpawnConfig
import kotlin.reflect.KType
import kotlin.reflect.typeOf

public class SpawnLocationChooserProvider(
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
        ): () -> Any? {

          @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        try {
            mutableDi.di.setAccessible(type, false)
            val di = mutableDi.di
            // If no SpawnConfig is bound, the thrown list is [SpawnConfig to null], and the catch
            // below extends it to [SpawnConfig to null, type].
            val config = di.Get(typeOf<SpawnConfig>() to null) ?: throw DIBindingException(listOf(typeOf<SpawnConfig>() to null), null)
         
                     return SpawnLocationChooser(
                config as SpawnConfig
                        )
        } catch(err: Throwable){
            throw when(err) {
                is DIBindingException -> DIBindingException(err.types + type, err.cause)
                else -> DIBindingException(listOf(type), err)
            }
        } finally {
            mutableDi.di.setAccessible(type, setAsAccessible = true)
}
    }

}
