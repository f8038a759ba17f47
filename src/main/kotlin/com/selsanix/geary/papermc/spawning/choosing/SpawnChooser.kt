/*
 * An empty class; bindSpawning binds a single instance of it.
 */
package com.selsanix.geary.papermc.spawning.choosing

class SpawnChooser
