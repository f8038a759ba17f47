/*
 * Gives actions an optional entity whose components are kept one per exact class; with [A1, B, A2]
 * of classes A, B, A, get<A>() returns A2.
 */
package com.selsanix.geary.actions

/** What an action runs with: the entity, when there is one. */
class ActionGroupContext(val entity: GearyEntity?)

/** An entity of the entity system: its components, one of each class. */
class GearyEntity(components: List<Any>) {
    val components = components.associateBy { it::class }

    inline fun <reified T> get(): T? = components.values.firstOrNull { it is T } as T?
}
