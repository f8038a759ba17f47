/*
 * Builds an InChunkLocationChooser from the container's unqualified MobSpawner and World bindings.
 * Its own key is marked not accessible during the lookups and set back to accessible in finally,
 * whether the build succeeds or fails.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.choosing.InChunkLocationChooser
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import org.bukkit.World

public class InChunkLocationChooserProvider(
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
        ): () -> Any? {

          @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        try {
            mutableDi.di.setAccessible(type, false)
            val di = mutableDi.di
            val mobSpawner = di.Get(typeOf<MobSpawner>() to null) ?: throw DIBindingException(listOf(typeOf<MobSpawner>() to null), null)
            val world = di.Get(typeOf<World>() to null) ?: throw DIBindingException(listOf(typeOf<World>() to null), null)
         
                     return InChunkLocationChooser(
                mobSpawner as MobSpawner,
                world as World
                        )
        } catch(err: Throwable){
            // A missing-binding error gains this key at the end, so [World to null] becomes [World
            // to null, type]. Any other throwable, such as a ClassCastException from a wrongly
            // typed binding, becomes a one-key error with the original as its cause.
            throw when(err) {
                is DIBindingException -> DIBindingException(err.types + type, err.cause)
                else -> DIBindingException(listOf(type), err)
            }
        } finally {
            mutableDi.di.setAccessible(type, setAsAccessible = true)
}
    }

}
