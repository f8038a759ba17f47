/*
 * Assembles a SpawningContext from six unqualified bindings: the spawn entry reader, the Database,
 * the spread-spawn repository, the plugin, the Json instance and the kermit Logger. Lookups happen
 * in constructor order, and each fails fast with a DIBindingException that names only the missing
 * key. The catch appends this provider's key before rethrowing. The provider's own key is held not
 * accessible from before the first lookup until finally restores it.
 */
package com.selsanix.geary.papermc.spawning

import co.touchlab.kermit.Logger
import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.GearyPlugin
import com.selsanix.geary.papermc.spawning.config.SpawnEntryReader
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawnRepository
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import me.dvyy.sqlite.Database

public class SpawningContextProvider(
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
        ): () -> Any? {

          @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        try {
            // Set before any lookup so the key is already not accessible while the six
            // dependencies resolve. finally undoes it even if a lookup throws.
            mutableDi.di.setAccessible(type, false)
            val di = mutableDi.di
            val reader = di.Get(typeOf<SpawnEntryReader>() to null) ?: throw DIBindingException(listOf(typeOf<SpawnEntryReader>() to null), null)
            val database = di.Get(typeOf<Database>() to null) ?: throw DIBindingException(listOf(typeOf<Database>() to null), null)
            val repository = di.Get(typeOf<SpreadSpawnRepository>() to null) ?: throw DIBindingException(listOf(typeOf<SpreadSpawnRepository>() to null), null)
            val plugin = di.Get(typeOf<GearyPlugin>() to null) ?: throw DIBindingException(listOf(typeOf<GearyPlugin>() to null), null)
            val json = di.Get(typeOf<Json>() to null) ?: throw DIBindingException(listOf(typeOf<Json>() to null), null)
            val logger = di.Get(typeOf<Logger>() to null) ?: throw DIBindingException(listOf(typeOf<Logger>() to null), null)
         
                     return SpawningContext(
                reader as SpawnEntryReader,
                database as Database,
                repository as SpreadSpawnRepository,
                plugin as GearyPlugin,
                json as Json,
                logger as Logger
                        )
        } catch(err: Throwable){
            // With no Json bound, for example, the exception lists [Json to null] and is rethrown
            // as [Json to null, type]. By then the four earlier lookups have succeeded, and Logger
            // is never read.
            throw when(err) {
                is DIBindingException -> DIBindingException(err.types + type, err.cause)
                else -> DIBindingException(listOf(type), err)
            }
        } finally {
            mutableDi.di.setAccessible(type, setAsAccessible = true)
}
    }

}
