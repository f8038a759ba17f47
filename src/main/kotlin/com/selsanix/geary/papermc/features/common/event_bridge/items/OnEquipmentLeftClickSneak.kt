/*
 * Serializable marker with no fields for geary:equipment_left_click_sneak; that serial name sets
 * it apart from the plain left-click marker.
 */
package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:equipment_left_click_sneak")
class OnEquipmentLeftClickSneak
