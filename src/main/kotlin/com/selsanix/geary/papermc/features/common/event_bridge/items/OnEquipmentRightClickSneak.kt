package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Called when an entity is sneaking and right-clicks equipment.
 */
@Serializable
@SerialName("geary:equipment_right_click_sneak")
class OnEquipmentRightClickSneak
