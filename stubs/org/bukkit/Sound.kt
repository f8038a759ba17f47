// Stand-in for Paper's org.bukkit.Sound: the sounds that this plug-in names.
package org.bukkit

enum class Sound {
    ITEM_ARMOR_EQUIP_NETHERITE,
    BLOCK_NOTE_BLOCK_BELL,
}
