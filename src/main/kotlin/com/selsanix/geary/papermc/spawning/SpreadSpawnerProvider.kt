/*
 * Builds a SpreadSpawner from the MutableDI container. It resolves the repository, the world, the
 * spread entity types config, a chunk chooser, an in-chunk location chooser and a kermit Logger,
 * in that order. This binding's key is set inaccessible for the duration of the lookups and reset
 * in finally, so it is restored even when one of them throws. Missing values and any other error
 * are rethrown as a DIBindingException carrying this binding's key at the end of its type list.
 */
package com.selsanix.geary.papermc.spawning

import co.touchlab.kermit.Logger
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

@kotlin.OptIn(ExperimentalStdlibApi::class)
internal class SpreadSpawnerProvider(
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
) : () -> Any? {
    /**
     * If World is unbound, resolution stops after the repository lookup and the error lists [World
     * key, this key]. The later four dependencies are never requested.
     */
    override fun invoke(): Any? {
        try {
            mutableDi.di.setAccessible(type, false)
            val di = mutableDi.di

            val repositoryOrNull = di.Get(typeOf<SpreadSpawnRepository>() to null)
            val repository: SpreadSpawnRepository = (repositoryOrNull ?: run {
                val typeRepository = typeOf<SpreadSpawnRepository>() to null
                throw DIBindingException(listOf(typeRepository), null)
            }) as SpreadSpawnRepository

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

            // SpreadChunkChooser and InChunkLocationChooser are looked up under different keys, so
            // binding one does not satisfy the other.
            val chunkChooserOrNull = di.Get(typeOf<SpreadChunkChooser>() to null)
            val chunkChooser: SpreadChunkChooser = (chunkChooserOrNull ?: run {
                val typeChunkChooser = typeOf<SpreadChunkChooser>() to null
                throw DIBindingException(listOf(typeChunkChooser), null)
            }) as SpreadChunkChooser

            val locationChooserOrNull = di.Get(typeOf<InChunkLocationChooser>() to null)
            val locationChooser: InChunkLocationChooser = (locationChooserOrNull ?: run {
                val typeLocationChooser = typeOf<InChunkLocationChooser>() to null
                throw DIBindingException(listOf(typeLocationChooser), null)
            }) as InChunkLocationChooser

            // The logger is requested as kermit's Logger, not the ComponentLogger used by
            // SpawnTaskProvider and SpreadSpawnTaskProvider. That separate binding must therefore
            // exist for this provider to succeed.
            val loggerOrNull = di.Get(typeOf<Logger>() to null)
            val logger: Logger = (loggerOrNull ?: run {
                val typeLogger = typeOf<Logger>() to null
                throw DIBindingException(listOf(typeLogger), null)
            }) as Logger

            return SpreadSpawner(repository, world, entityTypes, chunkChooser, locationChooser, logger)
        } catch (topLevel: Throwable) {
            // Nested binding failures get this binding's type appended to their chain
            throw if (topLevel is DIBindingException) DIBindingException(topLevel.types + type, topLevel.cause)
            else DIBindingException(listOf(type), topLevel)
        } finally {
            mutableDi.di.setAccessible(type, true)
        }
    }
}
