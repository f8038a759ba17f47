package com.selsanix.geary.papermc.bridge.events.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Marks an item being consumed.
 */
@Serializable
@SerialName("geary:on_item_consumed")
sealed class OnItemConsume
