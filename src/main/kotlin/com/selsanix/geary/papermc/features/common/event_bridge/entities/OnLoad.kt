/*
 * Declares a sealed, serializable marker type with no fields, identified by the serial name
 * geary:on_load.
 */
package com.selsanix.geary.papermc.features.common.event_bridge.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:on_load")
sealed class OnLoad
