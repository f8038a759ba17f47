package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An event that is fired when an item is dropped.
 */
@Serializable
@SerialName("geary:item_drop")
sealed class OnItemDrop
