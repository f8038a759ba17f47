/*
 * Holds the plug-in and a YAML format privately, with no members to call.
 */
package com.selsanix.geary.papermc.spawning.config

import com.charleskorn.kaml.Yaml
import org.bukkit.plugin.Plugin

class SpawnEntryReader(
    private val plugin: Plugin,
    private val yaml: Yaml,
)
