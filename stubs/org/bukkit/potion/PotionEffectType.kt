// Stand-in for Paper's org.bukkit.potion.PotionEffectType: some of the server's effect types.
package org.bukkit.potion

/**
 * An enum here, unlike Paper's PotionEffectType.
 */
enum class PotionEffectType {
    SPEED,
    SLOWNESS,
    STRENGTH,
    REGENERATION,
    RESISTANCE,
    INVISIBILITY,
}
