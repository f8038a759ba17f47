/*
 * Defines a stateless marker type that kotlinx.serialization identifies as
 * geary:item_left_click_block.
 */
package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:item_left_click_block")
public class OnItemLeftClickBlock
