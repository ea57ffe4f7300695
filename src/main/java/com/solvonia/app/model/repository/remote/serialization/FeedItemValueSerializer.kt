/*
 * Picks the FeedItem.Value subtype for a feed entry from its "__typename" field. It hands the same
 * JSON object back to Gson's context to build the payload model, then wraps the result in the
 * matching value class. "Movie" and "Announcement" both deserialize into Movie and differ only in
 * their wrapper. An unrecognised typename yields null instead of failing.
 */
package com.solvonia.app.model.repository.remote.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.solvonia.app.model.data.FeedInfoItem
import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.Promocode
import com.solvonia.app.model.data.UncompletedProfileInfo
import java.lang.reflect.Type

class FeedItemValueSerializer : JsonDeserializer<FeedItem.Value?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FeedItem.Value? {
        json ?: return null
        // Without a context there is nothing to delegate payload parsing to, so the entry becomes
        // null.
        context ?: return null

        // The element must be a JSON object. If the "__typename" field is missing, this ends in an
        // exception rather than null.
        return when (json.asJsonObject["__typename"].asString) {
            "UncompletedProfile" -> FeedItem.Value.UncompletedProfileValue(
                context.deserialize(json, UncompletedProfileInfo::class.java)
            )
            "Movie" -> {
                val value: Movie = context.deserialize(json, Movie::class.java)
                FeedItem.Value.MovieValue(value)
            }
            "Announcement" -> {
                // An announcement shares the Movie model; only the wrapper records that it is an
                // announcement.
                val value: Movie = context.deserialize(json, Movie::class.java)
                FeedItem.Value.AnnouncementValue(value)
            }
            "ProfilePromocode" -> {
                val value: Promocode = context.deserialize(json, Promocode::class.java)
                FeedItem.Value.PromocodeValue(value)
            }
            "FeedInfoItem" -> {
                val value: FeedInfoItem = context.deserialize(json, FeedInfoItem::class.java)
                FeedItem.Value.FeedInfoItemValue(value)
            }
            else -> null
        }
    }
}
