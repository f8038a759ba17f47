/*
 * Declares an empty serializable class with the serial name geary:event.right_clicked.
 */
package com.selsanix.geary.commons.components.interaction

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:event.right_clicked")
class RightClicked
