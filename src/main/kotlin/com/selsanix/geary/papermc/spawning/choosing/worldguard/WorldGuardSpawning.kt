/*
 * Holds a spawning context privately and has no members of its own.
 */
package com.selsanix.geary.papermc.spawning.choosing.worldguard

import com.selsanix.geary.papermc.spawning.SpawningContext

class WorldGuardSpawning(private val context: SpawningContext)
