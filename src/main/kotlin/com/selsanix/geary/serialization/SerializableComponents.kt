/*
 * Builds one serializers module in which every listed component class is a polymorphic subclass of
 * Any. A decoder given PolymorphicSerializer(Any::class) and this module turns a tagged value into
 * the class whose serial name matches the tag. The object is built the first time it is touched,
 * which GearyPlugin.onEnable does by installing it on the global world. Two listed classes that
 * share a serial name would make that first touch throw.
 */
package com.selsanix.geary.serialization

import com.selsanix.geary.commons.components.interaction.Ingested
import com.selsanix.geary.commons.components.interaction.Interacted
import com.selsanix.geary.commons.components.interaction.LeftClicked
import com.selsanix.geary.commons.components.interaction.RightClicked
import com.selsanix.geary.commons.events.configurable.components.EventTrigger
import com.selsanix.geary.papermc.bridge.events.items.OnItemInteract
import com.selsanix.geary.papermc.bridge.events.items.OnItemLeftClick
import com.selsanix.geary.papermc.bridge.events.items.OnItemRightClick
import com.selsanix.geary.papermc.bridge.events.items.OnItemRightClickEntity
import com.selsanix.geary.papermc.components.BreakDownDoor
import com.selsanix.geary.papermc.components.DontPickupItems
import com.selsanix.geary.papermc.components.DontSpawnWithArmor
import com.selsanix.geary.papermc.components.Hat
import com.selsanix.geary.papermc.components.NoBreeding
import com.selsanix.geary.papermc.components.NoVanillaInteractions
import com.selsanix.geary.papermc.components.PotionEffects
import com.selsanix.geary.papermc.configlang.components.ApplyBuilder
import com.selsanix.geary.papermc.features.common.actions.GhostSeekAction
import com.selsanix.geary.papermc.features.common.event_bridge.entities.OnSheared
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnEquipmentLeftClick
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnEquipmentLeftClickSneak
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnEquipmentRightClick
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnEquipmentRightClickSneak
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnEquipmentSneak
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnItemLeftClickBlock
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnItemLeftClickSneak
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnItemRightClickBlock
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnItemRightClickSneak
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnItemSwapIn
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnItemSwapOut
import com.selsanix.geary.papermc.features.items.consumable.ConsumeItemFromInventory
import com.selsanix.geary.papermc.features.items.consumable.RequiresConsumable
import com.selsanix.geary.papermc.features.items.recipes.DenyInVanillaRecipes
import com.selsanix.geary.papermc.features.items.recipes.SetPotionMixes
import com.selsanix.geary.prefabs.configuration.components.InheritPrefabs
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnItemInteract as OnItemInteractEvent
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnItemLeftClick as OnItemLeftClickEvent
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnItemRightClick as OnItemRightClickEvent
import com.selsanix.geary.papermc.features.common.event_bridge.items.OnItemRightClickEntity as OnItemRightClickEntityEvent

/**
 * The addon that picks components from config by their serial name: every class that has one and
 * can be built, under base [Any]. Of the two classes named `geary:on_sheared`, the event bridge's
 * holds the name.
 */
object SerializableComponents {
    /**
     * The order of entries doesn't matter, because lookups go by serial name.
     */
    val formats = Formats(SerializersModule {
        // Only these classes can be picked by tag; any other serial name fails to decode, as
        // ComponentsTest's unknown-name case expects.
        polymorphic(Any::class) {
            // subclass takes the class's own generated serializer, and with it the serial name set
            // on that class.
            subclass(Ingested::class)
            subclass(Interacted::class)
            subclass(LeftClicked::class)
            subclass(RightClicked::class)
            subclass(EventTrigger::class)
            // These four come from the bridge package; the aliased imports keep the same simple
            // names apart, and both sets are registered.
            subclass(OnItemInteract::class)
            subclass(OnItemLeftClick::class)
            subclass(OnItemRightClick::class)
            subclass(OnItemRightClickEntity::class)
            subclass(ApplyBuilder::class)
            subclass(BreakDownDoor::class)
            subclass(DontPickupItems::class)
            subclass(DontSpawnWithArmor::class)
            subclass(Hat::class)
            subclass(NoBreeding::class)
            subclass(NoVanillaInteractions::class)
            subclass(PotionEffects::class)
            subclass(GhostSeekAction::class)
            // Only the event bridge's OnSheared is listed, since a second class with the same
            // serial name under Any would make the module builder throw.
            subclass(OnSheared::class)
            subclass(OnEquipmentLeftClick::class)
            subclass(OnEquipmentLeftClickSneak::class)
            subclass(OnEquipmentRightClick::class)
            subclass(OnEquipmentRightClickSneak::class)
            subclass(OnEquipmentSneak::class)
            // The aliased classes have the same simple names as the bridge four above, but come
            // from a different package.
            subclass(OnItemInteractEvent::class)
            subclass(OnItemLeftClickEvent::class)
            subclass(OnItemLeftClickBlock::class)
            subclass(OnItemLeftClickSneak::class)
            subclass(OnItemRightClickEvent::class)
            subclass(OnItemRightClickBlock::class)
            subclass(OnItemRightClickEntityEvent::class)
            subclass(OnItemRightClickSneak::class)
            subclass(OnItemSwapIn::class)
            subclass(OnItemSwapOut::class)
            subclass(DenyInVanillaRecipes::class)
            subclass(ConsumeItemFromInventory::class)
            subclass(RequiresConsumable::class)
            subclass(SetPotionMixes::class)
            // ComponentsTest shows its from list decoding a:b to PrefabKey("a", "b") and rejecting
            // ab.
            subclass(InheritPrefabs::class)
        }
    })

    /**
     * Carries the module and nothing else, so callers take formats.module.
     */
    class Formats(val module: SerializersModule)
}
