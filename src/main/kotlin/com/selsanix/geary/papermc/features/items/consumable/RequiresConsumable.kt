/*
 * Holds data only: an item stack description plus a minimum count, serialized under the name
 * geary:requires_consumable.
 */
package com.selsanix.geary.papermc.features.items.consumable

import com.selsanix.idofront.serialization.BaseSerializableItemStack
import com.selsanix.idofront.serialization.SerializableItemStackSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When minAmount is missing from the input, it falls back to 1. The type field uses the same
 * custom stack serializer as geary:consume_item.
 */
@Serializable
@SerialName("geary:requires_consumable")
class RequiresConsumable(
    @Serializable(with = SerializableItemStackSerializer::class) val type: BaseSerializableItemStack,
    val minAmount: Int = 1,
)
