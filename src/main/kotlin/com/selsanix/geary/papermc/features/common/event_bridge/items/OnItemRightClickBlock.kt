/*
 * Declares a stateless serializable marker class, serialized under the name
 * geary:item_right_click_block.
 */
package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:item_right_click_block")
public class OnItemRightClickBlock
