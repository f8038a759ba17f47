/*
 * Wraps a block that builds SpawnConfig from the container as a Lazy. The block runs with this
 * binding's type marked not accessible, and the finally block restores that flag. Errors from the
 * block come out as DIBindingException tagged with this type.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.DI
import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.config.SpawnConfig
import kotlin.Lazy
import kotlin.reflect.KType

class SpawnConfigLazy (
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
    private val block: (di: DI) -> SpawnConfig,
) : Lazy<SpawnConfig> {
    // Not cached: every access runs the block again
    override val value : SpawnConfig
        get() = try {
            mutableDi.di.setAccessible(type, false)
            block(mutableDi.di)
        } catch (ex: Throwable) {
            // Append this binding's type to the chain of failed bindings
            throw if (ex is DIBindingException) {
                // Example: if the block fails because Plugin is unbound, the caught types [Plugin]
                // become [Plugin, this type], and the original cause is kept.
                DIBindingException(mutableListOf<Pair<KType, String?>>().apply{
                addAll(ex.types)
                add(type)
                }, ex.cause)
            } else {
                DIBindingException(listOf(type), ex)
            }
        } finally {
            mutableDi.di.setAccessible(type, true)
        }

    override fun isInitialized(): Boolean {
        return false
    }
}
