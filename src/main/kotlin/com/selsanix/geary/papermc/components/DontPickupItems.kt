/*
 * A serializable class with no fields, so its presence is its only data, written and read under
 * the name geary:dont_pickup_items.
 */
package com.selsanix.geary.papermc.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:dont_pickup_items")
class DontPickupItems
