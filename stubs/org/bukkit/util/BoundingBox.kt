// Stand-in for Paper's org.bukkit.util.BoundingBox: a box given by its corners.
package org.bukkit.util

/**
 * Keeps the corners as given, where Paper's constructor sorts each pair into min and max.
 */
class BoundingBox(
    val minX: Double,
    val minY: Double,
    val minZ: Double,
    val maxX: Double,
    val maxY: Double,
    val maxZ: Double,
)
