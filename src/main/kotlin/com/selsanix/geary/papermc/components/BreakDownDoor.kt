/*
 * Wraps one door-breaking flag, false by default, serialized under the name geary:break_down_door.
 */
package com.selsanix.geary.papermc.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@SerialName("geary:break_down_door")
public value class BreakDownDoor(public val canBreakDoor: Boolean = false)
