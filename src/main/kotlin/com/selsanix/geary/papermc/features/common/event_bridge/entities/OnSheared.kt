/*
 * Empty serializable marker class that, having no properties, encodes as an empty object under
 * geary:on_sheared.
 */
package com.selsanix.geary.papermc.features.common.event_bridge.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:on_sheared")
class OnSheared
