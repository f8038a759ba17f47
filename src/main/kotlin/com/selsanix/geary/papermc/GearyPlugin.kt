/*
 * Enabling sets the global before anything uses it, installs the component addon, then starts
 * spawning.
 */
package com.selsanix.geary.papermc

import com.selsanix.geary.papermc.spawning.SpawningFeature
import com.selsanix.geary.serialization.SerializableComponents
import org.bukkit.plugin.java.JavaPlugin

class GearyPlugin : JavaPlugin() {
    override fun onEnable() {
        gearyPaper = GearyPaper(this)
        gearyPaper.worldManager.global.install(SerializableComponents)
        // apply runs enable first, so a feature whose enable throws is never listed.
        gearyPaper.features.enabled += SpawningFeature(this).apply { enable() }
    }
}
