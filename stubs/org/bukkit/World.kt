// Stand-in for Paper's org.bukkit.World: a world of the server stand-in, known by its name.
package org.bukkit

class World(val name: String)
