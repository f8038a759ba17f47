/*
 * Holds a mob spawner and a world, with no members of its own.
 */
package com.selsanix.geary.papermc.spawning.choosing

import com.selsanix.geary.papermc.spawning.MobSpawner
import org.bukkit.World

class InChunkLocationChooser(
    private val mobSpawner: MobSpawner,
    private val world: World,
)
