/*
 * Builds the config holder for the spawn config file as a zero-argument factory for the dependency
 * container. It takes the Plugin from the container, makes a ConfigBuilder for SpawnConfig with a
 * default instance, and binds the result to a path under the plugin's data folder. While it runs,
 * this binding's type is marked not accessible, and the finally block sets it back even when
 * building fails.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.config.SpawnConfig
import com.selsanix.idofront.config.ConfigBuilder
import org.bukkit.plugin.Plugin
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class SpawnConfigFactory (
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
    private val relativePath: String,
) : () -> Any? {
    override fun invoke() : Any? {
        return try {
            mutableDi.di.setAccessible(type, false)
            val di = mutableDi.di
            // The cast sits inside the try, so a bound value of another type fails with a
            // ClassCastException that the catch wraps with only this binding's type.
            val plugin = (di.Get(typeOf<Plugin>() to null)
                ?: throw DIBindingException(listOf(typeOf<Plugin>() to null), null)) as Plugin
            val builder = ConfigBuilder(SpawnConfig.serializer())
            builder.apply {
                default = SpawnConfig()
            }
            val config = builder.build()

            // Returns the config holder for the file under the plugin's data folder
            config.single(plugin.dataPath.resolve(relativePath))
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
    }
}
