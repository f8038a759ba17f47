/*
 * Creates a kaml Yaml instance whose serializers module comes from the SerializableComponents
 * addon of the global Geary world. Strict mode is off, so unknown properties in the input are
 * ignored rather than rejected.
 */
package com.selsanix.geary.papermc.spawning

import com.charleskorn.kaml.Yaml
import com.charleskorn.kaml.YamlConfiguration
import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.gearyPaper
import com.selsanix.geary.serialization.SerializableComponents
import kotlin.reflect.KType

@kotlin.OptIn(ExperimentalStdlibApi::class)
internal class YamlProvider(
    private val mutableDi: MutableDI,
    private val type: Pair<KType, String?>,
) : () -> Any? {
    override fun invoke(): Any? {
        try {
            mutableDi.di.setAccessible(type, false)

            // Nothing is read from the DI container here, because gearyPaper is reached directly.
            // An error from it or from getAddon therefore becomes a DIBindingException listing
            // only this binding's key.
            return Yaml(
                gearyPaper.worldManager.global.getAddon(SerializableComponents).formats.module,
                YamlConfiguration(
                    strictMode = false,
                )
            )
        } catch (topLevel: Throwable) {
            // Nested binding failures get this binding's type appended to their chain
            throw if (topLevel is DIBindingException) DIBindingException(topLevel.types + type, topLevel.cause)
            else DIBindingException(listOf(type), topLevel)
        } finally {
            mutableDi.di.setAccessible(type, true)
        }
    }
}
