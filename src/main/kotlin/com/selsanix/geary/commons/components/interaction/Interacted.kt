/*
 * Declares a serializable data class named geary:event.item_interacted, whose equality compares
 * both click flags; nothing stops both flags from being true.
 */
package com.selsanix.geary.commons.components.interaction

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:event.item_interacted")
data class Interacted(
    val leftClick: Boolean,
    val rightClick: Boolean
)
