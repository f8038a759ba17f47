/*
 * Queries spread spawns by a bounding box inside one database read block and builds each row as a
 * location in the given world.
 */
package com.selsanix.geary.papermc.spawning.spread_spawn

import me.dvyy.sqlite.Database
import org.bukkit.World
import org.bukkit.util.BoundingBox

suspend fun getSpawnsInBB(
    database: Database,
    repository: SpreadSpawnRepository,
    bb: BoundingBox,
    world: World,
): List<SpreadSpawnLocation> = database.read {
    with(repository) {
        // The box's minimum corner goes first, then its maximum corner, and each row is paired
        // with the caller's world.
        spawns.getSpawnsInBB(
            this@read,
            bb.minX,
            bb.minY,
            bb.minZ,
            bb.maxX,
            bb.maxY,
            bb.maxZ
        ).map { SpreadSpawnLocation.fromStatement(this, world) }
    }
}
