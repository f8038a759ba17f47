package com.selsanix.geary.papermc.bridge.events.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An item being interacted with.
 */
@Serializable
@SerialName("geary:on.item_interact")
public class OnItemInteract
