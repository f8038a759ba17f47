/*
 * Lets a Location destructure as val (x, y, z), giving its coordinates as Doubles.
 */
package com.selsanix.idofront.destructure

import org.bukkit.Location

operator fun Location.component1() = x

operator fun Location.component2() = y

operator fun Location.component3() = z
