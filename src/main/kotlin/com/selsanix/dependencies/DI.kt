/*
 * Maps a type with an optional name to a function that gives the value, and answers each lookup by
 * calling that function. MutableDI fills a DI through bind, choosing whether a value is fixed,
 * built once or read from a Lazy. InjectedValue reads one key back and throws when it is absent.
 */
package com.selsanix.dependencies

import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.idofront.config.SingleConfig
import kotlin.reflect.KProperty
import kotlin.reflect.KType

/**
 * A container's bindings, each found by its type and name. A binding marked not accessible, as
 * one is while it is being built, is looked up as if it were unbound.
 */
class DI {
    /**
     * Binding an equal key again replaces the function; KType equality takes in type arguments and
     * nullability.
     */
    private val bindings = HashMap<Pair<KType, String?>, () -> Any?>()
    private val inaccessible = HashSet<Pair<KType, String?>>()

    /** The bound value, or null when [key] is unbound or not accessible. */
    fun Get(key: Pair<KType, String?>): Any? =
        if (key in inaccessible) null else bindings[key]?.invoke()

    /**
     * One call with true undoes any number of calls with false, since the set holds each key at
     * most once.
     */
    fun setAccessible(key: Pair<KType, String?>, setAsAccessible: Boolean) {
        if (setAsAccessible) inaccessible.remove(key) else inaccessible.add(key)
    }

    internal fun bind(key: Pair<KType, String?>, value: () -> Any?) {
        bindings[key] = value
    }
}

/** A container that bindings are added to. */
class MutableDI {
    val di = DI()

    fun instance(key: Pair<KType, String?>, value: Any) = di.bind(key) { value }

    /** Binds what [provider] builds, built on the first lookup that succeeds and kept. */
    fun single(key: Pair<KType, String?>, provider: () -> Any?) = di.bind(key, kotlin.lazy(provider)::value)

    /** Binds a [Lazy] whose value is read again at every lookup. */
    fun lazy(key: Pair<KType, String?>, value: Lazy<*>) = di.bind(key) { value.value }
}

/** One binding of a container, handed to a provider as a delegate. */
class InjectedValue(private val di: DI, private val key: Pair<KType, String?>) {
    /**
     * A bound value of another class fails the cast with ClassCastException.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>?): SingleConfig<*> =
        (di.Get(key) ?: throw DIBindingException(listOf(key), null)) as SingleConfig<*>
}
