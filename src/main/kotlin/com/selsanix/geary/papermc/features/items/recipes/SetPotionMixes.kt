/*
 * Holds potion mix recipe data for kotlinx.serialization: an optional result item stack and a list
 * of ingredient sets, which default to null and an empty list when absent.
 */
package com.selsanix.geary.papermc.features.items.recipes

import com.selsanix.idofront.serialization.BaseSerializableItemStack
import com.selsanix.idofront.serialization.SerializableItemStackSerializer
import com.selsanix.idofront.serialization.recipes.PotionMixRecipeIngredients
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below is the type name this class is matched by when it is decoded
 * polymorphically.
 */
@Serializable
@SerialName("geary:set.potion_mixes")
class SetPotionMixes(
    @Serializable(with = SerializableItemStackSerializer::class)
    val result: BaseSerializableItemStack? = null,
    val potionmixes: List<PotionMixRecipeIngredients> = listOf(),
)
