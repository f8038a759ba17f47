/*
 * Holds the spawn config, plug-in, logger, location chooser and mob spawner, all private;
 * SpawningFeature.enable looks it up and keeps it in spawnTask.
 */
package com.selsanix.geary.papermc.spawning.tasks

import com.selsanix.geary.papermc.spawning.MobSpawner
import com.selsanix.geary.papermc.spawning.choosing.SpawnLocationChooser
import com.selsanix.geary.papermc.spawning.config.SpawnConfig
import com.selsanix.idofront.messaging.ComponentLogger
import org.bukkit.plugin.Plugin

class SpawnTask(
    private val config: SpawnConfig,
    private val plugin: Plugin,
    private val logger: ComponentLogger,
    private val locationChooser: SpawnLocationChooser,
    private val mobSpawner: MobSpawner,
)
