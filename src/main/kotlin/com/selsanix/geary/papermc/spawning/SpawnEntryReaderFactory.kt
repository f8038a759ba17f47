/*
 * Builds a SpawnEntryReader for the container from the Plugin and Yaml bindings. Both are looked
 * up before the constructor runs. A missing one throws a DIBindingException naming it, and the
 * catch extends that with this binding's type. The binding stays marked not accessible only while
 * the factory runs.
 */
package com.selsanix.geary.papermc.spawning

import com.charleskorn.kaml.Yaml
import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.spawning.config.SpawnEntryReader
import org.bukkit.plugin.Plugin
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class SpawnEntryReaderFactory (
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
) : () -> SpawnEntryReader {
    override fun invoke() : SpawnEntryReader {
        return try {
            mutableDi.di.setAccessible(type, false)
            val di = mutableDi.di
            val plugin = di.Get(typeOf<Plugin>() to null)
                ?: throw DIBindingException(listOf(typeOf<Plugin>() to null), null)
            // If Plugin resolved but Yaml did not, the chain becomes [Yaml, this type]; Plugin is
            // not listed because its lookup succeeded.
            val yaml = di.Get(typeOf<Yaml>() to null)
                ?: throw DIBindingException(listOf(typeOf<Yaml>() to null), null)
            SpawnEntryReader(
                plugin as Plugin,
                yaml as Yaml,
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
