/*
 * Declares an empty marker type with no fields, serialized under the name
 * geary:item_right_click_sneak.
 */
package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:item_right_click_sneak")
class OnItemRightClickSneak
