/*
 * Declares an empty serializable marker type under a namespaced serial name.
 */
package com.selsanix.geary.papermc.features.items.recipes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without properties, only the serial name distinguishes it when serialized.
 */
@Serializable
@SerialName("geary:deny_in_vanilla_recipes")
class DenyInVanillaRecipes
