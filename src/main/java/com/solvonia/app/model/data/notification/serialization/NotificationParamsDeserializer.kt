/*
 * Turns a notification JSON object into the BaseNotificationParams subclass chosen by its integer
 * TypeId member. The id is matched against the NotificationType entries. The context then
 * deserializes the same object as that entry's notificationClass, and the matched type is written
 * onto the result. A null input, a null context or a missing TypeId throws JsonParseException with
 * a localized message.
 */
package com.solvonia.app.model.data.notification.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.solvonia.app.R
import com.solvonia.app.model.data.notification.BaseNotificationParams
import com.solvonia.app.model.data.notification.NotificationType
import com.solvonia.app.model.repository.local.ResourcesProvider
import java.lang.reflect.Type
import javax.inject.Inject

class NotificationParamsDeserializer @Inject constructor(
    private val resources: ResourcesProvider
) : JsonDeserializer<BaseNotificationParams> {

    companion object {
        const val MEMBER_TYPE_ID: String = "TypeId"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseNotificationParams {
        if(context == null || json == null) throw JsonParseException(resources.getString(R.string.error_failed_to_parse))

        val jsonObject: JsonObject = json.asJsonObject
        if(!jsonObject.has(MEMBER_TYPE_ID)) throw JsonParseException(resources.getString(R.string.error_failed_to_parse))

        val typeId: Int = jsonObject.get(MEMBER_TYPE_ID).asInt
        // An id that matches no entry falls back to Unknown and its notificationClass instead of
        // failing.
        val type: NotificationType = NotificationType.values().find { it.TypeId == typeId }
            ?: NotificationType.Unknown

        return context.deserialize<BaseNotificationParams>(jsonObject, type.notificationClass).apply {
            this.type = type
        }
    }

}
