package com.selsanix.geary.papermc.components

import com.selsanix.idofront.serialization.PotionEffectSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.bukkit.potion.PotionEffect

/**
 * Stores this entity's potion effects.
 *
 * @property effects the list of [PotionEffect]s.
 */
@JvmInline
@Serializable
@SerialName("geary:potion_effects")
public value class PotionEffects(
    public val effects: List<@Serializable(with = PotionEffectSerializer::class) PotionEffect>
)
