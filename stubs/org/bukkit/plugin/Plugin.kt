// Stand-in for Paper's org.bukkit.plugin.Plugin: a plug-in and its data folder.
package org.bukkit.plugin

import java.nio.file.Path

interface Plugin {
    val dataPath: Path
}
