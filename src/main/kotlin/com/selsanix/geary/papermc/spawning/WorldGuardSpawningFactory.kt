/*
 * Builds WorldGuardSpawning for the container from its SpawningContext binding. This binding's
 * type is marked not accessible while the factory runs and is restored in finally.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.choosing.worldguard.WorldGuardSpawning
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class WorldGuardSpawningFactory (
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
) : () -> WorldGuardSpawning {
    override fun invoke() : WorldGuardSpawning {
        return try {
            mutableDi.di.setAccessible(type, false)
            val di = mutableDi.di
            // SpawningContext is looked up with a null qualifier. If it is unbound, the chain
            // reads [SpawningContext, this type]. If the lookup itself throws a
            // DIBindingException, its list is kept and this type is appended.
            val context = di.Get(typeOf<SpawningContext>() to null)
                ?: throw DIBindingException(listOf(typeOf<SpawningContext>() to null), null)
            WorldGuardSpawning(
                context as SpawningContext,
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
