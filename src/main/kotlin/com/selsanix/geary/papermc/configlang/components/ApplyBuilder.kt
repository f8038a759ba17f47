package com.selsanix.geary.papermc.configlang.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized inline as the plain [entityExpression] string.
 */
@JvmInline
@Serializable
@SerialName("geary:apply")
value class ApplyBuilder(val entityExpression: String)
