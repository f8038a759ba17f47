/*
 * Defines an empty serializable sealed class under the serial name geary:on_spawn; sealed classes
 * cannot be instantiated directly.
 */
package com.selsanix.geary.papermc.bridge.events.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:on_spawn")
sealed class OnSpawn {

}
