/*
 * Turns one query row into a spawn point with its category.
 */
package com.selsanix.geary.papermc.spawning.spread_spawn

import me.dvyy.sqlite.Statement
import org.bukkit.Location
import org.bukkit.World

class SpreadSpawnLocation(val location: Location, val category: String) {
    companion object {
        /** The spawn in the current row of a query that selects x, y, z and category. */
        fun fromStatement(row: Statement, world: World) = with(row) {
            // Columns are read by position 0 to 3, the order that SpawnQueries' COLUMNS selects;
            // the world comes from the caller.
            SpreadSpawnLocation(Location(world, getDouble(0), getDouble(1), getDouble(2)), getText(3))
        }
    }
}
