package com.selsanix.geary.papermc.bridge.events.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An item was right-clicked.
 */
@Serializable
@SerialName("geary:on_item_right_click")
public class OnItemRightClick
