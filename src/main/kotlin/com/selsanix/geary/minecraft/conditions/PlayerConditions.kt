/*
 * Decides whether an entity meets a player-state condition: the entity overload finds the Player
 * through its parent's component, then passes it to the Player overload, which compares the
 * sneaking and sprinting flags.
 */
package com.selsanix.geary.minecraft.conditions

import com.selsanix.geary.ecs.api.conditions.GearyCondition
import com.selsanix.geary.ecs.api.entities.GearyEntity
import com.selsanix.geary.ecs.entities.getParent
import com.selsanix.geary.minecraft.components.PlayerComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.bukkit.entity.Player

@Serializable
@SerialName("player")
class PlayerConditions(
    val isSneaking: Boolean? = null,
    val isSprinting: Boolean? = null,
) : GearyCondition {
    override fun conditionsMet(entity: GearyEntity): Boolean {
        // The player component lives on the parent entity
        val parent = entity.getParent() ?: return false
        // Destructuring takes the component's first property as the Player; a parent without this
        // component fails the condition.
        val (player) = parent.get<PlayerComponent>() ?: return false
        return conditionsMet(player)
    }

    fun conditionsMet(player: Player): Boolean {
        // Both checks must pass; && skips the sprinting check once the sneaking check fails.
        return isSneaking.nullOrEquals(player.isSneaking) &&
                isSprinting.nullOrEquals(player.isSprinting)
    }
}
