/*
 * Reads a typed value from a YAML file, writing a default there first when the file is missing.
 * ConfigBuilder collects the serializer, default and module, and build fixes them into a Config.
 * single then ties that setup to one path as a SingleConfig, which reads once and keeps the
 * result.
 */
package com.selsanix.idofront.config

import com.charleskorn.kaml.Yaml
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import java.nio.file.Path
import kotlin.io.path.createDirectories
import kotlin.io.path.exists
import kotlin.io.path.readText
import kotlin.io.path.writeText

/** Builds configs of one type, kept as YAML files. */
class ConfigBuilder<T>(private val serializer: KSerializer<T>) {
    /** Written to a config's file when the file is missing. */
    var default: T? = null
    private var module: SerializersModule = EmptySerializersModule()

    fun withSerializersModule(module: SerializersModule) {
        this.module = module
    }

    /**
     * Later changes to the builder don't reach a Config already built.
     */
    fun build() = Config(serializer, Yaml(module), default)
}

class Config<T>(private val serializer: KSerializer<T>, private val yaml: Yaml, private val default: T?) {
    /** The config kept in the file at [path]. */
    fun single(path: Path) = SingleConfig(path, serializer, yaml, default)
}

class SingleConfig<T>(
    private val path: Path,
    private val serializer: KSerializer<T>,
    private val yaml: Yaml,
    private val default: T?,
) {
    /**
     * Null until the first read; a decoded null is never kept, so the file is read again at each
     * call.
     */
    private var cached: T? = null

    /**
     * The config, read from its file on the first call (the default is written there first when
     * the file is missing) and kept for the next.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> getCachedOrRead(): R = (cached ?: read().also { cached = it }) as R

    private fun read(): T {
        if (!path.exists()) {
            path.parent.createDirectories()
            // An existing file is never overwritten. With no default, the folder is still made,
            // but nothing is written and the call throws IllegalStateException.
            path.writeText(yaml.encodeToString(serializer, default ?: error("$path is missing and there is no default")))
        }
        return yaml.decodeFromString(serializer, path.readText())
    }
}
