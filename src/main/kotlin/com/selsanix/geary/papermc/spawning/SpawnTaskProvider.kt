/*
 * Builds a SpawnTask by resolving its five collaborators from the MutableDI container, and serves
 * as a zero-argument factory for that binding. Before any lookup, this binding's own key is
 * switched off with setAccessible. It is switched back on in a finally block, so the flag is
 * restored on success and on failure alike. Any failure, whether a missing dependency or some
 * other error, leaves as a DIBindingException whose type list ends with this binding's key.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.choosing.SpawnLocationChooser
import com.selsanix.geary.papermc.spawning.config.SpawnConfig
import com.selsanix.geary.papermc.spawning.tasks.SpawnTask
import com.selsanix.idofront.messaging.ComponentLogger
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import org.bukkit.plugin.Plugin

@kotlin.OptIn(ExperimentalStdlibApi::class)
internal class SpawnTaskProvider(
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
) : () -> Any? {
    /**
     * Lookups run in a fixed order and stop at the first one that returns null. For example, if
     * Plugin is unbound, the logger, chooser and spawner are never requested, and the caller sees
     * the types [Plugin key, this key].
     */
    override fun invoke(): Any? {
        try {
            mutableDi.di.setAccessible(type, false)
            val di = mutableDi.di

            // Every lookup pairs the type with null, so only the binding keyed with null beside
            // each type can satisfy it.
            val configOrNull = di.Get(typeOf<SpawnConfig>() to null)
            val config: SpawnConfig = (configOrNull ?: run {
                val typeConfig = typeOf<SpawnConfig>() to null
                throw DIBindingException(listOf(typeConfig), null)
            }) as SpawnConfig

            val pluginOrNull = di.Get(typeOf<Plugin>() to null)
            val plugin: Plugin = (pluginOrNull ?: run {
                val typePlugin = typeOf<Plugin>() to null
                throw DIBindingException(listOf(typePlugin), null)
            }) as Plugin

            val loggerOrNull = di.Get(typeOf<ComponentLogger>() to null)
            val logger: ComponentLogger = (loggerOrNull ?: run {
                val typeLogger = typeOf<ComponentLogger>() to null
                throw DIBindingException(listOf(typeLogger), null)
            }) as ComponentLogger

            val locationChooserOrNull = di.Get(typeOf<SpawnLocationChooser>() to null)
            val locationChooser: SpawnLocationChooser = (locationChooserOrNull ?: run {
                val typeLocationChooser = typeOf<SpawnLocationChooser>() to null
                throw DIBindingException(listOf(typeLocationChooser), null)
            }) as SpawnLocationChooser

            val mobSpawnerOrNull = di.Get(typeOf<MobSpawner>() to null)
            val mobSpawner: MobSpawner = (mobSpawnerOrNull ?: run {
                val typeMobSpawner = typeOf<MobSpawner>() to null
                throw DIBindingException(listOf(typeMobSpawner), null)
            }) as MobSpawner

            // Each cast sits inside the try, so a value of the wrong class also ends up as a
            // DIBindingException with this key and the ClassCastException as its cause.
            return SpawnTask(config, plugin, logger, locationChooser, mobSpawner)
        } catch (topLevel: Throwable) {
            // Nested binding failures get this binding's type appended to their chain
            throw if (topLevel is DIBindingException) DIBindingException(topLevel.types + type, topLevel.cause)
            else DIBindingException(listOf(type), topLevel)
        } finally {
            mutableDi.di.setAccessible(type, true)
        }
    }
}
