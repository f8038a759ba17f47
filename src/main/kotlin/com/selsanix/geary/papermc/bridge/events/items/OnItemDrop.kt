/*
 * An empty sealed marker class registered with kotlinx.serialization under a fixed serial name.
 */
package com.selsanix.geary.papermc.bridge.events.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed classes are abstract, so only subclasses of this can be instantiated.
 */
@Serializable
@SerialName("geary:on_item_drop")
public sealed class OnItemDrop
