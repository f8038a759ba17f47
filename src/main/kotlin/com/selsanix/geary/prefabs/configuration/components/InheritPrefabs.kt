/*
 * Holds a set of prefab keys, serialized under the name "geary:inherit", with each key converted
 * by PrefabKeySerializer.
 */
package com.selsanix.geary.prefabs.configuration.components

import com.selsanix.geary.prefabs.PrefabKey
import com.selsanix.geary.prefabs.serializers.PrefabKeySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because `from` is a Set, repeated keys in the input collapse into a single entry.
 */
@Serializable
@SerialName("geary:inherit")
public class InheritPrefabs(
    public val from: Set<@Serializable(with = PrefabKeySerializer::class) PrefabKey>
)
