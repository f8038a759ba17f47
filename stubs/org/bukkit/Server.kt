// Stand-in for the Paper server (Paper's API is served by no registry here): it does for a
// plug-in what the server does and no more. It finds plugin.yml on the class path, creates the
// main class that it names, gives it its data folder (plugins/<name>), has one world for it,
// enables it and disables it before it exits.
package org.bukkit

import com.charleskorn.kaml.Yaml
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import org.bukkit.plugin.java.JavaPlugin
import java.nio.file.Path

/** The server's worlds: the stand-in has one. */
object Bukkit {
    private val worlds = listOf(World("world"))

    @JvmStatic
    fun getWorlds(): List<World> = worlds
}

/** Creates the plug-in that plugin.yml names, with its data folder under [pluginsFolder]. */
fun loadPlugin(pluginsFolder: Path): JavaPlugin {
    val description = JavaPlugin::class.java.classLoader.getResource("plugin.yml")
        ?: error("No plugin.yml on the class path")
    // Reads plugin.yml as a flat map of strings, so list or nested entries fail here, unlike
    // Paper, which accepts them.
    val fields = Yaml.default.decodeFromString(
        MapSerializer(String.serializer(), String.serializer()), description.readText()
    )
    val plugin = Class.forName(fields.getValue("main")).getDeclaredConstructor().newInstance() as JavaPlugin
    plugin.dataPath = pluginsFolder.resolve(fields.getValue("name"))
    return plugin
}

fun main() {
    val plugin = loadPlugin(Path.of("plugins"))
    plugin.onEnable()
    println("Enabled ${plugin::class.simpleName}, data folder ${plugin.dataPath}")
    plugin.onDisable()
}
