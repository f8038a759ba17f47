/*
 * A serializable class with no properties of its own.
 */
package com.selsanix.geary.papermc.spawning.config

import kotlinx.serialization.Serializable

@Serializable
class SpreadEntityTypesConfig
