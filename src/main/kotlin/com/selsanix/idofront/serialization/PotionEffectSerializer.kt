/*
 * Converts through a private serializable class holding type, duration and amplifier, so only
 * those three fields are kept.
 */
package com.selsanix.idofront.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType

/** A [PotionEffect] as `{type, duration, amplifier}`; the amplifier may be left out for 0. */
object PotionEffectSerializer : KSerializer<PotionEffect> {
    @Serializable
    @SerialName("PotionEffect")
    private class Surrogate(val type: PotionEffectType, val duration: Int, val amplifier: Int = 0)

    /**
     * The surrogate's descriptor, named PotionEffect by its SerialName.
     */
    override val descriptor = Surrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: PotionEffect) =
        encoder.encodeSerializableValue(Surrogate.serializer(), Surrogate(value.type, value.duration, value.amplifier))

    /**
     * Other effect settings come from that constructor's defaults; {type: SPEED, duration: 200}
     * reads as amplifier 0.
     */
    override fun deserialize(decoder: Decoder): PotionEffect =
        decoder.decodeSerializableValue(Surrogate.serializer()).run { PotionEffect(type, duration, amplifier) }
}
