// Stand-in for Paper's org.bukkit.Location: a point in a world.
package org.bukkit

/**
 * Has no yaw or pitch, unlike Paper's Location.
 */
class Location(val world: World, val x: Double, val y: Double, val z: Double)
