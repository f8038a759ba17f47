/*
 * Writes and reads a prefab key as one string scalar, such as a:b in a YAML list.
 */
package com.selsanix.geary.prefabs.serializers

import com.selsanix.geary.prefabs.PrefabKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A [PrefabKey] as the text `namespace:key`. */
object PrefabKeySerializer : KSerializer<PrefabKey> {
    override val descriptor = PrimitiveSerialDescriptor("geary:prefab_key", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: PrefabKey) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): PrefabKey {
        val text = decoder.decodeString()
        // Text without a colon throws SerializationException, which ComponentsTest expects for ab.
        if (':' !in text) throw SerializationException("Prefab key '$text' is not namespace:key")
        // Splits at the first colon: a:b:c gives namespace a and key b:c.
        return PrefabKey(text.substringBefore(':'), text.substringAfter(':'))
    }
}
