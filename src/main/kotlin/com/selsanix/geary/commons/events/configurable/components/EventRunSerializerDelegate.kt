package com.selsanix.geary.commons.events.configurable.components

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the sealed class serializer for EventRun
@Suppress("UNCHECKED_CAST")
internal object EventRunSerializerDelegate : () -> KSerializer<Any> by {
    /**
     * Subclass and serializer arrays must match in length; the unchecked cast leaves callers to
     * pass only EventRun values.
     */
    SealedClassSerializer(
        serialName = "geary:event.run_relation",
        baseClass = EventRun::class,
        arrayOf(), // No subclasses
        arrayOf(), // No subclass serializers
        arrayOf(), // No class annotations
    ) as KSerializer<Any>
}
