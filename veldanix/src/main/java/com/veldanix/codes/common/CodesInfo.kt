/*
 * Holds the mod id and builds identifiers from it: id(path) pairs MOD_ID with path through
 * method_60655.
 */
package com.veldanix.codes.common

import net.minecraft.class_2960

object CodesInfo {
    const val MOD_ID = "leancodes"

    fun id(path: String): class_2960 = class_2960.method_60655(MOD_ID, path)
}
