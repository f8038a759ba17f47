package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.DI
import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.choosing.SpawnLocationChooser
import com.selsanix.geary.papermc.spawning.config.SpawnConfig
import com.selsanix.geary.papermc.spawning.tasks.SpawnTask
import com.selsanix.idofront.messaging.ComponentLogger
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import org.bukkit.plugin.Plugin

/**
 * Builds a SpawnTask from five unqualified bindings of the same container.
 */
@kotlin.OptIn(ExperimentalStdlibApi::class)
internal class SpawnTaskProvider(
    private val thisSingle: MutableDI,
    private val type: Pair<KType, String?>,
) : () -> Any? {
    override fun invoke(): Any? {
        try {
            // This binding is not accessible during construction. The finally block re-enables it
            // even when a lookup throws.
            thisSingle.di.setAccessible(type, false)
            val di = thisSingle.di as DI

            val diNew: DI = di

            val keyConfig: String? = null
            val configOrNull = diNew.di.Get(typeOf<SpawnConfig>() to keyConfig)
            // On a null result the exception names only SpawnConfig, and the catch adds this
            // binding's type after it.
            val config: SpawnConfig = (configOrNull ?: run {
                val typeConfig = typeOf<SpawnConfig>() to keyConfig
                throw DIBindingException(listOf(typeConfig), null)
            }) as SpawnConfig

            val keyPlugin: String? = null
            val pluginOrNull = diNew.di.Get(typeOf<Plugin>() to keyPlugin)
            val plugin: Plugin = (pluginOrNull ?: run {
                val typePlugin = typeOf<Plugin>() to keyPlugin
                throw DIBindingException(listOf(typePlugin), null)
            }) as Plugin

            val keyLogger: String? = null
            val loggerOrNull = diNew.di.Get(typeOf<ComponentLogger>() to keyLogger)
            val logger: ComponentLogger = (loggerOrNull ?: run {
                val typeLogger = typeOf<ComponentLogger>() to keyLogger
                throw DIBindingException(listOf(typeLogger), null)
            }) as ComponentLogger

            val keyLocationChooser: String? = null
            val locationChooserOrNull = diNew.di.Get(typeOf<SpawnLocationChooser>() to keyLocationChooser)
            val locationChooser: SpawnLocationChooser = (locationChooserOrNull ?: run {
                val typeLocationChooser = typeOf<SpawnLocationChooser>() to keyLocationChooser
                throw DIBindingException(listOf(typeLocationChooser), null)
            }) as SpawnLocationChooser

            val keyMobSpawner: String? = null
            // MobSpawner is resolved last, so it is never looked up when an earlier dependency is
            // missing.
            val mobSpawnerOrNull = diNew.di.Get(typeOf<MobSpawner>() to keyMobSpawner)
            val mobSpawner: MobSpawner = (mobSpawnerOrNull ?: run {
                val typeMobSpawner = typeOf<MobSpawner>() to keyMobSpawner
                throw DIBindingException(listOf(typeMobSpawner), null)
            }) as MobSpawner

            // Any other throwable, such as a failed cast, is rethrown as a binding exception for
            // this type with the original as its cause.
            return SpawnTask(config, plugin, logger, locationChooser, mobSpawner)
        } catch (topLevel: Throwable) {
            // Nested binding failures get this binding's type appended to their chain
            throw if (topLevel is DIBindingException) DIBindingException(topLevel.types + type, topLevel.cause)
            else DIBindingException(listOf(type), topLevel)
        } finally {
            thisSingle.di.setAccessible(type, true)
        }
    }
}
