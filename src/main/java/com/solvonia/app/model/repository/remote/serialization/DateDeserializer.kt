/*
 * Converts between Gson JSON values and Date for reading and writing. Reading tries a date-time
 * pattern and then a date-only pattern, both ending in a zone offset, and returns the first parse
 * that succeeds. Writing always emits the date-only pattern. Non-primitive input, and text that
 * neither pattern accepts, raise JsonParseException with a localized message from
 * ResourcesProvider.
 */
package com.solvonia.app.model.repository.remote.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.solvonia.app.R
import com.solvonia.app.model.repository.local.ResourcesProvider
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DateDeserializer(private val resources: ResourcesProvider) : JsonDeserializer<Date?>,
    JsonSerializer<Date?> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Date? {
        // A missing element gives null rather than an error.
        json ?: return null
        if (!json.isJsonPrimitive)
            throw JsonParseException(resources.getString(R.string.exception_invalid_date_format))

        // The formatters are built anew on each call, so no SimpleDateFormat instance is shared
        // between calls.
        val formats: List<SimpleDateFormat> by lazy {
            listOf(
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault()),
                SimpleDateFormat("yyyy-MM-dd Z", Locale.getDefault())
            )
        }

        // Order matters here. Text with only a day part and an offset fails the first pattern, and
        // the ParseException falls through to the second pattern.
        formats.forEach {
            try {
                val date = it.parse(json.asString)
                // A parsed date at or before the fixed cutoff timestamp is not returned as-is. It
                // is replaced by the current time plus 365 days.
                return if (date.time <= -2840140800000L) {
                    Date(Date().time + TimeUnit.DAYS.toMillis(365))
                } else {
                    date
                }
            } catch (e: ParseException) {
                //nothing to do keep trying
            }
        }
        // This is reached only after both patterns have thrown ParseException.
        throw JsonParseException(resources.getString(R.string.exception_invalid_date_format))
    }

    @Throws(JsonParseException::class)
    override fun serialize(
        date: Date?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        try {
            // The time of day is dropped, leaving only the day and the offset of the formatter's
            // default time zone. This uses Locale.US, whereas parsing uses the default locale.
            val format = SimpleDateFormat("yyyy-MM-dd Z", Locale.US)
            return JsonPrimitive(format.format(date))
        } catch (e: ParseException) {
            throw JsonParseException(resources.getString(R.string.exception_invalid_date_format))
        }
    }
}
