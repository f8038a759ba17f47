/*
 * Declares an empty class with no fields or serialization annotations.
 */
package com.selsanix.geary.commons.components.interaction

class Attacked
