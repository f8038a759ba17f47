/*
 * Stores a cooldown length and the wall-clock deadline computed when the object is built.
 */
package com.selsanix.geary.ecs.components

import kotlinx.serialization.Serializable

@Serializable
class Cooldown(val length: Long) {
    /**
     * Uses epoch milliseconds, so a length of 500 created at 1000 ends at 1500.
     */
    val endTime: Long = System.currentTimeMillis() + length
}
