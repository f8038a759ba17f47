package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An event that is fired when an item is interacted with.
 */
@Serializable
@SerialName("geary:item_interact")
class OnItemInteract
