/*
 * Defines a serializable sealed class with no members under the serial name geary:on_item_break;
 * being sealed, it has no direct instances.
 */
package com.selsanix.geary.papermc.bridge.events.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:on_item_break")
sealed class OnItemBreak
