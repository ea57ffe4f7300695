/*
 * Display model for a message, built from a Message either directly or from one wrapped in Opt.
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.model.data.Message
import com.solvonia.app.model.data.utils.Opt
import java.util.Date

data class MessageUIModel(
    var id: String? = null,
    var date: Date? = null,
    var title: String? = null,
    var body: String? = null,
    var isRead: Boolean? = false,
    val imageUrl: String? = null
) {
    companion object {
        /**
         * Body comes from message and isRead from read; title and imageUrl are always left null.
         */
        fun mapMessage(message: Message): MessageUIModel {
            return MessageUIModel(
                id = message.id,
                date = message.date,
                title = null,
                body = message.message,
                isRead = message.read,
                imageUrl = null
            )
        }

        /**
         * An Opt with a null value maps to an Opt holding null instead of failing.
         */
        fun mapMessage(message: Opt<out Message>): Opt<MessageUIModel> =
            Opt(message.value?.let { mapMessage(it) })
    }
}
