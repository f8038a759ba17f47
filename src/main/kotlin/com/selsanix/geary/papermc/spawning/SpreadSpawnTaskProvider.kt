/*
 * Builds a SpreadSpawnTask from six values resolved out of the MutableDI container: a World, the
 * spread entity types config, the plugin, a logger, the SpreadSpawner and its repository. This
 * binding's own key is marked inaccessible before the lookups and marked accessible again in
 * finally, whatever the outcome. A null lookup throws a DIBindingException naming the missing
 * type. The catch block then rethrows every error as a DIBindingException ending with this
 * binding's key.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.config.SpreadEntityTypesConfig
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawnRepository
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawner
import com.selsanix.geary.papermc.spawning.tasks.SpreadSpawnTask
import com.selsanix.idofront.messaging.ComponentLogger
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import org.bukkit.World
import org.bukkit.plugin.Plugin

@kotlin.OptIn(ExperimentalStdlibApi::class)
internal class SpreadSpawnTaskProvider(
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
) : () -> Any? {
    /**
     * Only the first missing dependency is reported, since resolution stops there. If
     * SpreadSpawnRepository alone is unbound, the five earlier values have already been fetched
     * and the error lists [SpreadSpawnRepository key, this key].
     */
    override fun invoke(): Any? {
        try {
            mutableDi.di.setAccessible(type, false)
            val di = mutableDi.di

            // The casts are inside the try, so a bound value of the wrong class surfaces as a
            // DIBindingException holding only this key, with the ClassCastException as its cause.
            val worldOrNull = di.Get(typeOf<World>() to null)
            val world: World = (worldOrNull ?: run {
                val typeWorld = typeOf<World>() to null
                throw DIBindingException(listOf(typeWorld), null)
            }) as World

            val entityTypesOrNull = di.Get(typeOf<SpreadEntityTypesConfig>() to null)
            val entityTypes: SpreadEntityTypesConfig = (entityTypesOrNull ?: run {
                val typeEntityTypes = typeOf<SpreadEntityTypesConfig>() to null
                throw DIBindingException(listOf(typeEntityTypes), null)
            }) as SpreadEntityTypesConfig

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

            // If a lookup itself throws a DIBindingException, the catch block appends this key to
            // its list rather than replacing it. The chain therefore keeps every level of the
            // failed resolution.
            val spreadSpawnerOrNull = di.Get(typeOf<SpreadSpawner>() to null)
            val spreadSpawner: SpreadSpawner = (spreadSpawnerOrNull ?: run {
                val typeSpreadSpawner = typeOf<SpreadSpawner>() to null
                throw DIBindingException(listOf(typeSpreadSpawner), null)
            }) as SpreadSpawner

            val repositoryOrNull = di.Get(typeOf<SpreadSpawnRepository>() to null)
            val repository: SpreadSpawnRepository = (repositoryOrNull ?: run {
                val typeRepository = typeOf<SpreadSpawnRepository>() to null
                throw DIBindingException(listOf(typeRepository), null)
            }) as SpreadSpawnRepository

            return SpreadSpawnTask(world, entityTypes, plugin, logger, spreadSpawner, repository)
        } catch (topLevel: Throwable) {
            // Nested binding failures get this binding's type appended to their chain
            throw if (topLevel is DIBindingException) DIBindingException(topLevel.types + type, topLevel.cause)
            else DIBindingException(listOf(type), topLevel)
        } finally {
            mutableDi.di.setAccessible(type, true)
        }
    }
}
