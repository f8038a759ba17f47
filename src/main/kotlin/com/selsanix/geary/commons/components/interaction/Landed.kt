/*
 * Declares an empty class that holds no data and has no serialization annotations.
 */
package com.selsanix.geary.commons.components.interaction

class Landed
