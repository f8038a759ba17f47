/*
 * Exposes a function object whose every call builds a new sealed-class serializer for Apply, cast
 * to KSerializer<Any>.
 */
package com.selsanix.geary.commons.events.configurable.components

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the sealed class serializer for Apply
@Suppress("UNCHECKED_CAST")
internal object ApplySerializerDelegate : () -> KSerializer<Any> by {
    /**
     * The three empty arrays register no subclasses, subclass serializers or annotations.
     */
    SealedClassSerializer(
        "geary:apply_relation",
        Apply::class,
        arrayOf(),
        arrayOf(),
        arrayOf(),
    ) as KSerializer<Any>
}
