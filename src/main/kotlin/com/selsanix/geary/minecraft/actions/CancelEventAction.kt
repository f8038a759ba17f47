/*
 * A serializable action, named "cancel" for serialization, whose run on an entity only returns
 * true.
 */
package com.selsanix.geary.minecraft.actions

import com.selsanix.geary.ecs.api.actions.GearyAction
import com.selsanix.geary.ecs.api.entities.GearyEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("cancel")
@Serializable
class CancelEventAction : GearyAction() {
    /**
     * Returns true for every entity without reading or changing any of its state.
     */
    override fun GearyEntity.run(): Boolean = true
}
