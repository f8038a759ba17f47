/*
 * Declares an empty class with no fields; only its type distinguishes instances.
 */
package com.selsanix.geary.commons.components.interaction

class ItemDropped
