/*
 * Field-less serializable marker, identified in serialized data by its serial name.
 */
package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:equipment_right_click")
class OnEquipmentRightClick
