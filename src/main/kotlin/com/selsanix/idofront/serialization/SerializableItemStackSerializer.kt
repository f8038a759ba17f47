/*
 * Passes every call to BaseSerializableItemStack's generated serializer, so both share one shape.
 */
package com.selsanix.idofront.serialization

import kotlinx.serialization.KSerializer

object SerializableItemStackSerializer : KSerializer<BaseSerializableItemStack> by BaseSerializableItemStack.serializer()
