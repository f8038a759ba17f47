/*
 * Finds the nearest stored spread spawn to a location within a maximum distance, optionally
 * limited to given categories, inside one database read block.
 */
package com.selsanix.geary.papermc.spawning.spread_spawn

import com.selsanix.idofront.destructure.component1
import com.selsanix.idofront.destructure.component2
import com.selsanix.idofront.destructure.component3
import me.dvyy.sqlite.Database
import org.bukkit.Location

suspend fun getClosestSpawn(
    database: Database,
    repository: SpreadSpawnRepository,
    location: Location,
    categories: List<String>?,
    maxDistance: Double,
): SpreadSpawnLocation? = database.read {
    // The imported component helpers split the location into x, y and z.
    val (x, y, z) = location
    with(repository) {
        // Argument order follows the generated query signature
        if (categories == null) spawns.getClosestSpawn(this@read, x, maxDistance, y, z)
        else spawns.getClosestSpawnOfType(this@read, x, maxDistance, y, z, json(categories))
    }.firstOrNull { SpreadSpawnLocation.fromStatement(this, location.world) }
}
