/*
 * Equal by both parts; toString is the text that PrefabKeySerializer writes.
 */
package com.selsanix.geary.prefabs

/** Names a prefab: `namespace:key` in config. */
data class PrefabKey(val namespace: String, val key: String) {
    override fun toString() = "$namespace:$key"
}
