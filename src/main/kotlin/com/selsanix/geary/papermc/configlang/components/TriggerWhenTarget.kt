/*
 * Same fields as TriggerWhenSource, but a distinct type; equality compares both fields.
 */
package com.selsanix.geary.papermc.configlang.components

import com.selsanix.geary.datatypes.EntityType

data class TriggerWhenTarget(
    val runEvents: EntityType,
    val runAsSource: Boolean
)
