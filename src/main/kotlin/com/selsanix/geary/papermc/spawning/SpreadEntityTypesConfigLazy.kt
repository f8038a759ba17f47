/*
 * Adapts a block producing SpreadEntityTypesConfig into a Lazy whose value runs the block with the
 * container. This binding is marked not accessible during the call and restored in finally.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.DI
import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.config.SpreadEntityTypesConfig
import kotlin.Lazy
import kotlin.reflect.KType

class SpreadEntityTypesConfigLazy (
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
    private val block: (di: DI) -> SpreadEntityTypesConfig,
) : Lazy<SpreadEntityTypesConfig> {
    // Not cached: every access runs the block again
    override val value : SpreadEntityTypesConfig
        get() = try {
            mutableDi.di.setAccessible(type, false)
            block(mutableDi.di)
        } catch (ex: Throwable) {
            // Append this binding's type to the chain of failed bindings
            throw if (ex is DIBindingException) {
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

    /**
     * Always false, matching the getter that never stores a result, so callers that check this
     * flag see it unset even after value has been read.
     */
    override fun isInitialized(): Boolean {
        return false
    }
}
