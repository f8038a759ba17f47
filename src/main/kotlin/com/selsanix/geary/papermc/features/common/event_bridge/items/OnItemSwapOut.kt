package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When an item is taken out of a specific slot (hotbar/offhand etc.)
 */
@Serializable
@SerialName("geary:item_swap_out")
class OnItemSwapOut
