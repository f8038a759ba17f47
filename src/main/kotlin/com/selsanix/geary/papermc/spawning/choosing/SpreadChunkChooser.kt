/*
 * Holds a logger, a world and the spread spawn repository, all private, and has no members of its
 * own.
 */
package com.selsanix.geary.papermc.spawning.choosing

import co.touchlab.kermit.Logger
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawnRepository
import org.bukkit.World

class SpreadChunkChooser(
    private val logger: Logger,
    private val world: World,
    private val repository: SpreadSpawnRepository,
)
