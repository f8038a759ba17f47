package com.selsanix.idofront.serialization.recipes

import com.selsanix.idofront.serialization.BaseSerializableItemStack
import com.selsanix.idofront.serialization.SerializableItemStackSerializer
import kotlinx.serialization.Serializable

/** What a potion mix brews: the potion put in and the ingredient added to it. */
@Serializable
class PotionMixRecipeIngredients(
    @Serializable(with = SerializableItemStackSerializer::class) val input: BaseSerializableItemStack,
    @Serializable(with = SerializableItemStackSerializer::class) val ingredient: BaseSerializableItemStack,
)
