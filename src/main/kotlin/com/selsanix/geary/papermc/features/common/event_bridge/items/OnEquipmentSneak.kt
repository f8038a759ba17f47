/*
 * Field-less serializable marker whose serialized identity comes from its serial name.
 */
package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:equipment_sneak")
class OnEquipmentSneak
