package com.selsanix.geary.papermc.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tag class marking that this entity should not breed.
 */
@Serializable
@SerialName("geary:no_breeding")
public class NoBreeding
