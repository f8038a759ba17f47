// Stand-in for Paper's org.bukkit.plugin.java.JavaPlugin: the base of a plug-in's main class,
// given its data folder by the server stand-in, which then enables and disables it.
package org.bukkit.plugin.java

import org.bukkit.plugin.Plugin
import java.nio.file.Path

abstract class JavaPlugin : Plugin {
    override lateinit var dataPath: Path

    open fun onEnable() {}

    open fun onDisable() {}
}
