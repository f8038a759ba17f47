/*
 * Defines a serializable marker class with no properties, encoded under the serial name
 * geary:on_sheared.
 */
package com.selsanix.geary.papermc.bridge.events.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:on_sheared")
class OnSheared
