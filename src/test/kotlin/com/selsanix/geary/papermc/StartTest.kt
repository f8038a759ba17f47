/*
 * Starts the plug-in in a temporary folder and checks the spawning feature's tasks, its database
 * and its config files.
 */
package com.selsanix.geary.papermc

import com.selsanix.geary.papermc.spawning.SpawningFeature
import org.bukkit.loadPlugin
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.reflect.typeOf

/** Starts the plug-in as the host does, its folder under [dir], and gives its spawning feature. */
fun startSpawning(dir: Path): SpawningFeature {
    loadPlugin(dir).onEnable()
    // single throws unless exactly one SpawningFeature is enabled; each onEnable sets a fresh
    // global, so earlier starts don't count.
    return gearyPaper.features.enabled.filterIsInstance<SpawningFeature>().single()
}

/**
 * Looks up the unnamed binding for T; a null result fails the cast when T is non-null.
 */
inline fun <reified T> SpawningFeature.get() = mutableDi.di.Get(typeOf<T>() to null) as T

class StartTest {
    @Test
    fun `the host enables the plug-in with its spawning feature and files`(@TempDir dir: Path) {
        val feature = startSpawning(dir)
        assertEquals(dir.resolve("GearyPlugin"), gearyPaper.plugin.dataPath)
        assertNotNull(feature.spawnTask)
        assertNotNull(feature.spreadSpawnTask)
        // Nothing is put in dir first, so starting alone creates all three files.
        for (file in listOf("spawns.db", "spawn_config.yml", "spread_entity_types.yml")) {
            assertTrue(dir.resolve("GearyPlugin").resolve(file).exists(), file)
        }
    }
}
