package com.selsanix.geary.papermc.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tag class marking that vanilla interactions are disabled for this entity.
 */
@Serializable
@SerialName("geary:no_vanilla_interactions")
public class NoVanillaInteractions
