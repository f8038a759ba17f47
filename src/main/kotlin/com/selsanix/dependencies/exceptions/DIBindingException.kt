package com.selsanix.dependencies.exceptions

import kotlin.reflect.KType

/** [types] run from the binding that failed out to the one that was asked for. */
class DIBindingException(
    val types: List<Pair<KType, String?>>,
    cause: Throwable?,
) : Exception(
    "Could not bind " + types.joinToString(", needed by ") { (type, name) -> if (name == null) "$type" else "$type named $name" },
    cause,
)
