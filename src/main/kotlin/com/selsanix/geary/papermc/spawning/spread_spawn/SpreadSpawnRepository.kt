/*
 * Pairs the spread spawn database with its queries, and turns category lists into JSON text, so
 * [a, b] becomes ["a","b"] for getClosestSpawnOfType.
 */
package com.selsanix.geary.papermc.spawning.spread_spawn

import com.selsanix.geary.papermc.data.SpawnQueries
import kotlinx.serialization.json.Json
import me.dvyy.sqlite.Database

class SpreadSpawnRepository(
    val database: Database,
    val spawns: SpawnQueries,
) {
    /** [list] as the JSON array that the queries take. */
    fun json(list: List<String>): String = Json.encodeToString(list)
}
