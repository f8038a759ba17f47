/*
 * When run for a player, counts spread-spawner spawns near them within each listed radius and, in
 * a coroutine, rings one bell per radius that has any, widest radius first.
 */
package com.selsanix.geary.papermc.features.common.actions

import com.github.shynixn.mccoroutine.bukkit.launch
import com.selsanix.geary.actions.Action
import com.selsanix.geary.actions.ActionGroupContext
import com.selsanix.geary.papermc.gearyPaper
import com.selsanix.geary.papermc.spawning.SpawningFeature
import kotlinx.coroutines.delay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.bukkit.Sound
import org.bukkit.entity.Player
import kotlin.math.pow

@Serializable
@SerialName("geary:ghost_seek")
public class GhostSeekAction(val radii: List<Double>) : Action {
    override fun ActionGroupContext.execute() {
        val feature = gearyPaper.features.enabled.firstOrNull { it is SpawningFeature } as? SpawningFeature
        // Ends without effect when no enabled SpawningFeature exists or it has no spread spawner.
        val spawner = feature?.spreadSpawnTask?.spreadSpawner ?: return
        val player = entity?.get<Player>() ?: return
        gearyPaper.plugin.launch {
            // Collect every radius index (largest first) with nearby spawns, then play one bell per hit
            radii.indices.reversed()
                .mapNotNull { i ->
                    val r = radii[i]
                    if (spawner.countNearby(player.location, r) > 0) i
                    else null
                }
                .onEach {
                    player.playSound(
                        player.location,
                        Sound.BLOCK_NOTE_BLOCK_BELL,
                        1f,
                        2.0.pow((it - 2) / 12.0).toFloat()
                    )
                    // Spaces the bells 300 ms apart so they sound one after another.
                    delay(300)
                }
        }
    }
}
