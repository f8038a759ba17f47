/*
 * Keeps the spawn entry reader, spread spawn database and repository, plug-in, JSON format and
 * logger together, all private, with no members of its own to call.
 */
package com.selsanix.geary.papermc.spawning

import co.touchlab.kermit.Logger
import com.selsanix.geary.papermc.GearyPlugin
import com.selsanix.geary.papermc.spawning.config.SpawnEntryReader
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawnRepository
import kotlinx.serialization.json.Json
import me.dvyy.sqlite.Database

class SpawningContext(
    private val reader: SpawnEntryReader,
    private val database: Database,
    private val repository: SpreadSpawnRepository,
    private val plugin: GearyPlugin,
    private val json: Json,
    private val logger: Logger,
)
