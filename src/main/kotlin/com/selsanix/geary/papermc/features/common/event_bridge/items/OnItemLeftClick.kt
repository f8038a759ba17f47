/*
 * Declares an empty serializable marker class, named geary:item_left_click when serialized.
 */
package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:item_left_click")
public class OnItemLeftClick
