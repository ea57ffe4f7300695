/*
 * Maps a MasterPass status string to the MasterPassStatus enum. Exactly three names are
 * recognised, and any other string yields null. A non-primitive element throws JsonParseException.
 */
package com.solvonia.app.model.repository.remote.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.solvonia.app.R
import com.solvonia.app.model.data.MasterPassStatus
import com.solvonia.app.model.repository.local.ResourcesProvider
import java.lang.reflect.Type

class MasterPassStatusSerializer(
    private val resources: ResourcesProvider
) : JsonDeserializer<MasterPassStatus?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MasterPassStatus? {
        json ?: return null
        context ?: return null

        if (!json.isJsonPrimitive)
            throw JsonParseException(resources.getString(R.string.exception_invalid_date_format))

        // Matching is exact and case-sensitive, so "registered" gives null.
        return when (json.asString) {
            "REGISTERED" -> MasterPassStatus.REGISTERED
            "UNREGISTERED" -> MasterPassStatus.UNREGISTERED
            "LINKED" -> MasterPassStatus.LINKED
            else -> null
        }
    }
}
