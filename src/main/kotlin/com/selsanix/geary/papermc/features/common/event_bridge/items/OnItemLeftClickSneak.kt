/*
 * Declares an empty serializable class, so every instance serializes alike as
 * geary:item_left_click_sneak.
 */
package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:item_left_click_sneak")
public class OnItemLeftClickSneak
