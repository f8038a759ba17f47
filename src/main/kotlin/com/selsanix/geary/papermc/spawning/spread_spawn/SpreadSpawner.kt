/*
 * Holds what spreading spawns needs and answers how many stored spread spawns lie near a point,
 * reading the count in a read transaction.
 */
package com.selsanix.geary.papermc.spawning.spread_spawn

import co.touchlab.kermit.Logger
import com.selsanix.geary.papermc.spawning.choosing.InChunkLocationChooser
import com.selsanix.geary.papermc.spawning.choosing.SpreadChunkChooser
import com.selsanix.geary.papermc.spawning.config.SpreadEntityTypesConfig
import com.selsanix.idofront.destructure.component1
import com.selsanix.idofront.destructure.component2
import com.selsanix.idofront.destructure.component3
import org.bukkit.Location
import org.bukkit.World

class SpreadSpawner(
    private val repository: SpreadSpawnRepository,
    private val world: World,
    private val entityTypes: SpreadEntityTypesConfig,
    private val chunkChooser: SpreadChunkChooser,
    private val locationChooser: InChunkLocationChooser,
    private val logger: Logger,
) {
    /** How many spread spawns lie within [radius] of [location]. */
    fun countNearby(location: Location, radius: Double): Long = repository.database.read {
        val (x, y, z) = location
        // Arguments follow the query's parameter order: x, radius, y, z. A spawn exactly radius
        // away counts, since the test is <=. The count is column 0 of the first row, and the
        // result is 0 when none comes back.
        repository.spawns.countNearby(this, x, radius, y, z).firstOrNull { getLong(0) }
    } ?: 0
}
