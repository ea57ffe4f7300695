/*
 * Reads a string, returning the fallback when the key is absent or holds JSON null.
 */
package com.solvonia.app.presentation.utlis.validation

import org.json.JSONObject

object Json {
    fun optString(json: JSONObject, name: String, fallback: String): String = when (json.isNull(name)) {
        true -> fallback
        false -> json.optString(name, fallback)
    }
}
