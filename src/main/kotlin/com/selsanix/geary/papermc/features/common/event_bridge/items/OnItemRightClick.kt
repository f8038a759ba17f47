/*
 * Provides a fieldless marker class whose serialized type name is geary:item_right_click.
 */
package com.selsanix.geary.papermc.features.common.event_bridge.items

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:item_right_click")
public class OnItemRightClick
