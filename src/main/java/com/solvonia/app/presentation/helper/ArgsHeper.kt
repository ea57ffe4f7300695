/*
 * Holds one shared Gson instance, created when the object is first accessed.
 */
package com.solvonia.app.presentation.helper

import com.google.gson.Gson

object ArgsHeper {
    val gson = Gson()
}
