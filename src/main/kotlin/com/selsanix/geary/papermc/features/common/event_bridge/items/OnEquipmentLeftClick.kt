/*
 * Serializable marker class with no fields, whose serial name geary:equipment_left_click
 * identifies it in encoded data.
 */
package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:equipment_left_click")
class OnEquipmentLeftClick
