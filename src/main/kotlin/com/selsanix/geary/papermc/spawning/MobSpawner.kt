/*
 * Holds a spawn chooser and a location spread and has no members of its own.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.geary.papermc.spawning.choosing.LocationSpread
import com.selsanix.geary.papermc.spawning.choosing.SpawnChooser

class MobSpawner(
    private val spawnChooser: SpawnChooser,
    private val locationSpread: LocationSpread,
)
