package com.selsanix.geary.papermc.configlang.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed class without subclasses, serialized under the name `geary:applyRelation`.
 */
@Serializable
@SerialName("geary:applyRelation")
sealed class Apply
