/*
 * Provides a SpreadChunkChooser built from the unqualified Logger, World and SpreadSpawnRepository
 * bindings, resolved in that order. The provider's key is marked not accessible during resolution
 * and restored in finally, and every failure surfaces as a DIBindingException ending with this
 * key.
 */
package com.selsanix.geary.papermc.spawning

import co.touchlab.kermit.Logger
import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.choosing.SpreadChunkChooser
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawnRepository
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import org.bukkit.World

public class SpreadChunkChooserProvider(
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
        ): () -> Any? {

          @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        try {
            mutableDi.di.setAccessible(type, false)
            val di = mutableDi.di
            // Lookups stop at the first null, so a missing Logger throws before World or the
            // repository is requested.
            val logger = di.Get(typeOf<Logger>() to null) ?: throw DIBindingException(listOf(typeOf<Logger>() to null), null)
            val world = di.Get(typeOf<World>() to null) ?: throw DIBindingException(listOf(typeOf<World>() to null), null)
            val repository = di.Get(typeOf<SpreadSpawnRepository>() to null) ?: throw DIBindingException(listOf(typeOf<SpreadSpawnRepository>() to null), null)
         
                     return SpreadChunkChooser(
                logger as Logger,
                world as World,
                repository as SpreadSpawnRepository
                        )
        } catch(err: Throwable){
            // A DIBindingException keeps its key list and cause, with this key appended. Anything
            // else, including a failed cast, is wrapped with this key alone and kept as the cause.
            throw when(err) {
                is DIBindingException -> DIBindingException(err.types + type, err.cause)
                else -> DIBindingException(listOf(type), err)
            }
        } finally {
            mutableDi.di.setAccessible(type, setAsAccessible = true)
}
    }

}
