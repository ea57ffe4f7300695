/*
 * Turns a GraphQL response envelope into GraphQLResponse, filling either its errors or its data
 * but never both. When "errors" is present, data stays null even if the body also carries "data".
 * Otherwise the payload type comes from the requested generic type. Every failure, including the
 * ones raised inside, leaves as JsonParseException with a localized message.
 */
package com.solvonia.app.model.repository.remote.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.solvonia.app.R
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.graphql.GraphQLError
import com.solvonia.app.model.repository.remote.graphql.GraphQLResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class GraphQLResponseDeserializer(private val resources: ResourcesProvider) :
    JsonDeserializer<GraphQLResponse<*>?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GraphQLResponse<*> {
        try {
            if (context == null || json == null) {
                throw JsonParseException(resources.getString(R.string.error_failed_to_parse))
            }
            val asJsonObject = json.asJsonObject
            return if (asJsonObject.has("errors")) {
                GraphQLResponse<Any>(
                    data = null,
                    errors = context.deserialize(
                        asJsonObject["errors"], Array<GraphQLError>::class.java
                    )
                )
            } else {
                // typeOfT must be parameterized, for example GraphQLResponse<Movie>, which makes
                // Movie the type of "data". A raw type fails this cast and surfaces as the parse
                // error below.
                val type = (typeOfT as ParameterizedType).actualTypeArguments[0]
                GraphQLResponse<Any?>(context.deserialize<Any>(asJsonObject["data"], type), null)
            }
        } catch (e: Exception) {
            // The original exception and its cause are not kept; callers see only the localized
            // message.
            throw JsonParseException(resources.getString(R.string.error_failed_to_parse))
        }
    }
}
