/*
 * Checks that the Yaml bound in the spawning container decodes tagged component text into the
 * registered classes, and that it rejects unknown tags and malformed prefab keys.
 */
package com.selsanix.geary.papermc

import com.charleskorn.kaml.UnknownPolymorphicTypeException
import com.charleskorn.kaml.Yaml
import com.selsanix.geary.papermc.components.BreakDownDoor
import com.selsanix.geary.papermc.components.Hat
import com.selsanix.geary.papermc.components.PotionEffects
import com.selsanix.geary.papermc.features.common.event_bridge.entities.OnSheared
import com.selsanix.geary.papermc.features.items.consumable.ConsumeItemFromInventory
import com.selsanix.geary.papermc.features.items.recipes.SetPotionMixes
import com.selsanix.geary.prefabs.PrefabKey
import com.selsanix.geary.prefabs.configuration.components.InheritPrefabs
import com.selsanix.idofront.serialization.BaseSerializableItemStack
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import org.bukkit.Sound
import org.bukkit.potion.PotionEffectType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class ComponentsTest {
    @TempDir
    lateinit var dir: Path
    /**
     * lazy defers starting the plug-in until the first read, after JUnit has injected dir; a plain
     * initializer would run before that.
     */
    private val yaml by lazy { startSpawning(dir).get<Yaml>() }

    /**
     * PolymorphicSerializer(Any::class) takes the class from the tag, such as !<geary:hat>.
     */
    private fun read(text: String) = yaml.decodeFromString(PolymorphicSerializer(Any::class), text)

    @Test
    fun `the plug-in's Yaml picks components by their serial name`() {

        assertEquals(Sound.BLOCK_NOTE_BLOCK_BELL, (read("!<geary:hat> {sound: BLOCK_NOTE_BLOCK_BELL}") as Hat).sound)
        val effect = (read("!<geary:potion_effects> [{type: SPEED, duration: 200, amplifier: 1}]") as PotionEffects).effects.single()
        assertEquals(listOf(PotionEffectType.SPEED, 200, 1), listOf(effect.type, effect.duration, effect.amplifier))
        // The nested mapping is the item stack; its amount is left out, so it stays null, while
        // the outer amount is 3.
        val consume = read("!<geary:consume_item> {type: {type: minecraft:apple}, amount: 3}") as ConsumeItemFromInventory
        assertEquals(BaseSerializableItemStack(type = "minecraft:apple"), consume.type)
        assertEquals(3, consume.amount)
        val mixes = read("!<geary:set.potion_mixes> {potionmixes: [{input: {type: a}, ingredient: {type: b}}]}") as SetPotionMixes
        // result is absent from the text, so it decodes as null.
        assertEquals(listOf(null, "a", "b"), listOf(mixes.result, mixes.potionmixes.single().input.type, mixes.potionmixes.single().ingredient.type))
        // from: [a:b] splits at the colon into PrefabKey("a", "b").
        assertEquals(setOf(PrefabKey("a", "b")), (read("!<geary:inherit> {from: [a:b]}") as InheritPrefabs).from)
        // BreakDownDoor reads straight from the scalar true.
        assertEquals(BreakDownDoor(true), read("!<geary:break_down_door> true"))
        // The event bridge's OnSheared is the one this tag picks.
        assertInstanceOf(OnSheared::class.java, read("!<geary:on_sheared> {}"))
    }

    @Test
    fun `an unknown name and a prefab key without a colon fail`() {
        // A tag with no registered class fails in kaml before any field is read.
        assertThrows<UnknownPolymorphicTypeException> { read("!<geary:no_such_component> {}") }
        // ab has no colon, so the prefab key fails to decode.
        assertThrows<SerializationException> { read("!<geary:inherit> {from: [ab]}") }
    }
}
