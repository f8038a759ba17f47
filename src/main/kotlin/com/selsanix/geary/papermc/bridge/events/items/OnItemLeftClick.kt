package com.selsanix.geary.papermc.bridge.events.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An item was left clicked.
 */
@Serializable
@SerialName("geary:on_item_left_click")
public class OnItemLeftClick
