/*
 * Serializable action, named "enable" when serialized, that enables each class from the inherited
 * componentClasses on one entity by mapping it to a component id for the engine.
 */
package com.selsanix.geary.ecs.actions.components

import com.selsanix.geary.ecs.api.engine.Engine
import com.selsanix.geary.ecs.api.engine.componentId
import com.selsanix.geary.ecs.api.entities.GearyEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("enable")
data class EnableComponentAction(internal override val components: Set<String>) : ComponentAction() {
    override fun runOn(entity: GearyEntity): Boolean {
        for (component in componentClasses) {
            Engine.enableComponentFor(entity, componentId(component))
        }
        // Returns true whenever the loop finishes, even with nothing to enable.
        return true
    }
}
