/*
 * Actions run as extensions of their context, so an implementation reads entity directly.
 */
package com.selsanix.geary.actions

/** Something that config runs on an entity. */
interface Action {
    fun ActionGroupContext.execute()
}
