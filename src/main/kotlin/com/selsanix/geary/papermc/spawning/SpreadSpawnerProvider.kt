package com.selsanix.geary.papermc.spawning

import co.touchlab.kermit.Logger
import com.selsanix.dependencies.DI
import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.choosing.InChunkLocationChooser
import com.selsanix.geary.papermc.spawning.choosing.SpreadChunkChooser
import com.selsanix.geary.papermc.spawning.config.SpreadEntityTypesConfig
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawnRepository
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawner
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import org.bukkit.World

/**
 * Builds a SpreadSpawner for this binding by resolving each constructor argument from the same
 * container under a null key, which asks for the unqualified binding.
 */
@kotlin.OptIn(ExperimentalStdlibApi::class)
internal class SpreadSpawnerProvider(
    private val thisSingle: MutableDI,
    private val type: Pair<KType, String?>,
) : () -> Any? {
    override fun invoke(): Any? {
        try {
            // This binding is marked not accessible while its dependencies resolve. The finally
            // block sets it back on every exit, including when a lookup throws.
            thisSingle.di.setAccessible(type, false)
            val di = thisSingle.di as DI

            val diNew: DI = di

            val keyRepository: String? = null
            val repositoryOrNull = diNew.di.Get(typeOf<SpreadSpawnRepository>() to keyRepository)
            // A null result throws with only the missing type. The catch below then appends this
            // binding's type, so a missing World reports the chain [World, this type].
            val repository: SpreadSpawnRepository = (repositoryOrNull ?: run {
                val typeRepository = typeOf<SpreadSpawnRepository>() to keyRepository
                throw DIBindingException(listOf(typeRepository), null)
            }) as SpreadSpawnRepository

            // Lookups run in constructor order. The first missing one stops the rest, so only that
            // one type is ever reported.
            val keyWorld: String? = null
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

            val keyChunkChooser: String? = null
            val chunkChooserOrNull = diNew.di.Get(typeOf<SpreadChunkChooser>() to keyChunkChooser)
            val chunkChooser: SpreadChunkChooser = (chunkChooserOrNull ?: run {
                val typeChunkChooser = typeOf<SpreadChunkChooser>() to keyChunkChooser
                throw DIBindingException(listOf(typeChunkChooser), null)
            }) as SpreadChunkChooser

            val keyLocationChooser: String? = null
            // A bound value of the wrong class fails its cast. That throwable is not a binding
            // exception, so it is wrapped with this type and kept as the cause.
            val locationChooserOrNull = diNew.di.Get(typeOf<InChunkLocationChooser>() to keyLocationChooser)
            val locationChooser: InChunkLocationChooser = (locationChooserOrNull ?: run {
                val typeLocationChooser = typeOf<InChunkLocationChooser>() to keyLocationChooser
                throw DIBindingException(listOf(typeLocationChooser), null)
            }) as InChunkLocationChooser

            val keyLogger: String? = null
            val loggerOrNull = diNew.di.Get(typeOf<Logger>() to keyLogger)
            val logger: Logger = (loggerOrNull ?: run {
                val typeLogger = typeOf<Logger>() to keyLogger
                throw DIBindingException(listOf(typeLogger), null)
            }) as Logger

            return SpreadSpawner(repository, world, entityTypes, chunkChooser, locationChooser, logger)
        } catch (topLevel: Throwable) {
            // Nested binding failures get this binding's type appended to their chain
            throw if (topLevel is DIBindingException) DIBindingException(topLevel.types + type, topLevel.cause)
            else DIBindingException(listOf(type), topLevel)
        } finally {
            thisSingle.di.setAccessible(type, true)
        }
    }
}
