package com.selsanix.geary.papermc.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.bukkit.Sound

/**
 * Hat component.
 *
 * @property sound The sound associated with wearing this hat.
 */
@Serializable
@SerialName("geary:hat")
public class Hat(
    public val sound: Sound = Sound.ITEM_ARMOR_EQUIP_NETHERITE
)
