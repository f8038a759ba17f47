/*
 * A serializable class with no fields, so its presence is its only data, written and read under
 * the name geary:dont_spawn_with_armor.
 */
package com.selsanix.geary.papermc.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:dont_spawn_with_armor")
class DontSpawnWithArmor
