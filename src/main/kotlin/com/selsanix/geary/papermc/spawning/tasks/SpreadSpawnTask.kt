/*
 * Holds the world, entity types config, plug-in, logger and repository privately; only
 * spreadSpawner is public. SpawningFeature.enable builds it through the container, and
 * DependenciesTest uses it as the top of the chain that needs the database.
 */
package com.selsanix.geary.papermc.spawning.tasks

import com.selsanix.geary.papermc.spawning.config.SpreadEntityTypesConfig
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawnRepository
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawner
import com.selsanix.idofront.messaging.ComponentLogger
import org.bukkit.World
import org.bukkit.plugin.Plugin

class SpreadSpawnTask(
    private val world: World,
    private val entityTypes: SpreadEntityTypesConfig,
    private val plugin: Plugin,
    private val logger: ComponentLogger,
    val spreadSpawner: SpreadSpawner,
    private val repository: SpreadSpawnRepository,
)
