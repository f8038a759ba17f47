// Stand-in for Paper's org.bukkit.potion.PotionEffect: an effect, how long it lasts in ticks and
// its level.
package org.bukkit.potion

class PotionEffect(val type: PotionEffectType, val duration: Int, val amplifier: Int)
