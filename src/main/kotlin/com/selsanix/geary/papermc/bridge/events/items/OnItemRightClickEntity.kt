package com.selsanix.geary.papermc.bridge.events.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An item was right clicked on an entity.
 */
@Serializable
@SerialName("geary:on_item_right_click_entity")
public class OnItemRightClickEntity
