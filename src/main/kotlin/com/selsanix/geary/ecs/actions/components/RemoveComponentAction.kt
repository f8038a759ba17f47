/*
 * Serializable action, named "remove" when serialized, that removes each class in the inherited
 * componentClasses from one entity by mapping it to a component id for the engine.
 */
package com.selsanix.geary.ecs.actions.components

import com.selsanix.geary.ecs.api.engine.Engine
import com.selsanix.geary.ecs.api.engine.componentId
import com.selsanix.geary.ecs.api.entities.GearyEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("remove")
data class RemoveComponentAction(internal override val components: Set<String>) : ComponentAction() {
    override fun runOn(entity: GearyEntity): Boolean {
        for (component in componentClasses) {
            Engine.removeComponentFor(entity, componentId(component))
        }
        // Returns true once every removal call returns, including when componentClasses is empty.
        return true
    }
}
