/*
 * Serializable component holding a set of unsigned entity ids, so duplicates collapse.
 */
package com.selsanix.geary.commons.events.configurable.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geary:event.trigger")
data class EventTrigger(val entities: Set<ULong>)
