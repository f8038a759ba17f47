/*
 * Holds the plug-in's parts in one global set on enable: a world that keeps installed addons, and
 * a list of enabled features.
 */
package com.selsanix.geary.papermc

/** The enabled plug-in's parts, set by [GearyPlugin.onEnable]. */
lateinit var gearyPaper: GearyPaper

class GearyPaper(val plugin: GearyPlugin) {
    val worldManager = WorldManager()
    val features = Features()
}

class WorldManager {
    /** The world that addons are installed on. */
    val global = GearyWorld()
}

class GearyWorld {
    private val addons = mutableListOf<Any>()

    fun install(addon: Any) {
        addons += addon
    }

    /**
     * Returns the argument itself when an equal addon is installed, else throws
     * IllegalStateException.
     */
    fun <T : Any> getAddon(addon: T): T = addon.takeIf { it in addons } ?: error("$addon is not installed")
}

class Features {
    val enabled = mutableListOf<Any>()
}
