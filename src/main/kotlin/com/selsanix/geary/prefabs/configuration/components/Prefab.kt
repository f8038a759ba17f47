/*
 * Declares a class holding one optional File, null when omitted at construction.
 */
package com.selsanix.geary.prefabs.configuration.components

import java.io.File

class Prefab(val file: File? = null)
