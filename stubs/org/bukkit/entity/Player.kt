// Stand-in for Paper's org.bukkit.entity.Player: where a player stands and the sounds it hears.
package org.bukkit.entity

import org.bukkit.Location
import org.bukkit.Sound

interface Player {
    /**
     * A property here, where Paper's Player has getLocation().
     */
    val location: Location

    fun playSound(location: Location, sound: Sound, volume: Float, pitch: Float)
}
