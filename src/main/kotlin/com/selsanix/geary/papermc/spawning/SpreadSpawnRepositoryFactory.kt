/*
 * Constructs a SpreadSpawnRepository for the container from its Database and SpawnQueries
 * bindings. Lookups run in order with Database first, so when both are missing only Database is
 * reported. Any failure, including a failed cast or an exception from the constructor, leaves as a
 * DIBindingException ending with this binding's type, and the accessible flag for this type is set
 * back to true in finally.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.data.SpawnQueries
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawnRepository
import me.dvyy.sqlite.Database
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class SpreadSpawnRepositoryFactory (
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
) : () -> SpreadSpawnRepository {
    override fun invoke() : SpreadSpawnRepository {
        return try {
            mutableDi.di.setAccessible(type, false)
            val di = mutableDi.di
            val database = di.Get(typeOf<Database>() to null)
                ?: throw DIBindingException(listOf(typeOf<Database>() to null), null)
            val spawnQueries = di.Get(typeOf<SpawnQueries>() to null)
                ?: throw DIBindingException(listOf(typeOf<SpawnQueries>() to null), null)
            // A constructor exception that is not a DIBindingException is wrapped as [this type],
            // with that exception as the cause.
            SpreadSpawnRepository(
                database as Database,
                spawnQueries as SpawnQueries,
            )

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
