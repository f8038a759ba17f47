/*
 * Holds a spawn config privately and has no members of its own.
 */
package com.selsanix.geary.papermc.spawning.choosing

import com.selsanix.geary.papermc.spawning.config.SpawnConfig

class SpawnLocationChooser(private val config: SpawnConfig)
