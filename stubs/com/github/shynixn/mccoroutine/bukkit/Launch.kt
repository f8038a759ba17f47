// Stand-in for the mccoroutine library (not served): runs a plug-in's coroutine on
// kotlinx-coroutines, where the real one drives a live server's scheduler.
package com.github.shynixn.mccoroutine.bukkit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.bukkit.plugin.Plugin

/**
 * Runs on Dispatchers.Default in a fresh scope, unlike mccoroutine, which uses the server's main
 * thread.
 */
fun Plugin.launch(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(Dispatchers.Default).launch(block = block)
