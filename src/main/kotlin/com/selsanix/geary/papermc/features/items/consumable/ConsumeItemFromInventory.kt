/*
 * Holds data only: an item stack description plus a count, serialized under the name
 * geary:consume_item.
 */
package com.selsanix.geary.papermc.features.items.consumable

import com.selsanix.idofront.serialization.BaseSerializableItemStack
import com.selsanix.idofront.serialization.SerializableItemStackSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When amount is missing from the input, it falls back to 1. The type field is read through
 * SerializableItemStackSerializer.
 */
@Serializable
@SerialName("geary:consume_item")
class ConsumeItemFromInventory(
    @Serializable(with = SerializableItemStackSerializer::class) val type: BaseSerializableItemStack,
    val amount: Int = 1
)
