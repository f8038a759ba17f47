package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.DI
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

/**
 * Builds a SpreadSpawnTask. It takes the SpreadSpawner and the SpreadSpawnRepository as two
 * separate bindings.
 */
@kotlin.OptIn(ExperimentalStdlibApi::class)
internal class SpreadSpawnTaskProvider(
    private val thisSingle: MutableDI,
    private val type: Pair<KType, String?>,
) : () -> Any? {
    override fun invoke(): Any? {
        try {
            // This binding is not accessible while its dependencies resolve. The finally block
            // restores it whether construction returns or throws.
            thisSingle.di.setAccessible(type, false)
            val di = thisSingle.di as DI

            val diNew: DI = di

            val keyWorld: String? = null
            // A null key asks for the unqualified binding. A null result throws naming only World,
            // and the catch then adds this type.
            val worldOrNull = diNew.di.Get(typeOf<World>() to keyWorld)
            val world: World = (worldOrNull ?: run {
                val typeWorld = typeOf<World>() to keyWorld
                throw DIBindingException(listOf(typeWorld), null)
            }) as World

            val keyEntityTypes: String? = null
            val entityTypesOrNull = diNew.di.Get(typeOf<SpreadEntityTypesConfig>() to keyEntityTypes)
            val entityTypes: SpreadEntityTypesConfig = (entityTypesOrNull ?: run {
                val typeEntityTypes = typeOf<SpreadEntityTypesConfig>() to keyEntityTypes
                throw DIBindingException(listOf(typeEntityTypes), null)
            }) as SpreadEntityTypesConfig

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

            val keySpreadSpawner: String? = null
            // If resolving SpreadSpawner itself fails with a binding exception, that chain passes
            // through the catch below. This type is appended last.
            val spreadSpawnerOrNull = diNew.di.Get(typeOf<SpreadSpawner>() to keySpreadSpawner)
            val spreadSpawner: SpreadSpawner = (spreadSpawnerOrNull ?: run {
                val typeSpreadSpawner = typeOf<SpreadSpawner>() to keySpreadSpawner
                throw DIBindingException(listOf(typeSpreadSpawner), null)
            }) as SpreadSpawner

            val keyRepository: String? = null
            // The repository is looked up after SpreadSpawner, so a missing one is reported only
            // when every earlier lookup succeeded.
            val repositoryOrNull = diNew.di.Get(typeOf<SpreadSpawnRepository>() to keyRepository)
            val repository: SpreadSpawnRepository = (repositoryOrNull ?: run {
                val typeRepository = typeOf<SpreadSpawnRepository>() to keyRepository
                throw DIBindingException(listOf(typeRepository), null)
            }) as SpreadSpawnRepository

            // A throwable that is not a binding exception, such as a bad cast, is wrapped with
            // this type alone and kept as the cause.
            return SpreadSpawnTask(world, entityTypes, plugin, logger, spreadSpawner, repository)
        } catch (topLevel: Throwable) {
            // Nested binding failures get this binding's type appended to their chain
            throw if (topLevel is DIBindingException) DIBindingException(topLevel.types + type, topLevel.cause)
            else DIBindingException(listOf(type), topLevel)
        } finally {
            thisSingle.di.setAccessible(type, true)
        }
    }
}
