package com.selsanix.idofront.serialization

import kotlinx.serialization.Serializable

/** An item stack as config describes it: its item type and amount, each optional. */
@Serializable
data class BaseSerializableItemStack(
    val type: String? = null,
    val amount: Int? = null,
)
