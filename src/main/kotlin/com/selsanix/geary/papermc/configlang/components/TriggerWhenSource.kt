/*
 * Pairs a runEvents entity type with a runAsSource flag, compared by value.
 */
package com.selsanix.geary.papermc.configlang.components

import com.selsanix.geary.datatypes.EntityType

data class TriggerWhenSource(
    val runEvents: EntityType,
    val runAsSource: Boolean
)
