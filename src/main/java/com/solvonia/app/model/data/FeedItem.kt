/*
 * Stores one feed entry in Realm, keyed by cursor, whose payload sits in one of several linked
 * objects held in separate internal fields. The value property wraps those fields in the sealed
 * Value type. Setting value copies the payload into its matching field and records a type tag in
 * valueType. Reading value builds a new Value from whichever field is non-null. Paging flags,
 * tags, keywords and dates sit alongside the payload.
 */
package com.solvonia.app.model.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class FeedItem: RealmObject() {
    @PrimaryKey
    var cursor: String = ""
    var position: Int = 0
    /**
     * Payload fields are internal; outside the module they are reached only through value.
     */
    internal var movie: Movie? = null
    internal var voiting: Ticket? = null
    internal var announcement: Movie? = null
    internal var ticket: Ticket? = null
    var tags: RealmList<Tag> = RealmList()
    internal var promocode: Promocode? = null
    internal var uncompletedProfile: UncompletedProfileInfo? = null
    internal var feedInfoItem: FeedInfoItem? = null
    var updatedAt: Date = Date()
    var lastShowtimeDate: Date? = null
    var hasNext: Boolean = false
    var hasPrevious: Boolean = false
    var keywords: String? = null
    var tagsFilterString: String? = null
    var valueType: String = ""

    /**
     * One subclass per payload field; VoitingItemValue and TicketValue both wrap a Ticket, while
     * MovieValue and AnnouncementValue both wrap a Movie.
     */
    sealed class Value {
        class VoitingItemValue(var voiting: Ticket): Value()
        class TicketValue(var ticket: Ticket): Value()
        class MovieValue(var movie: Movie): Value()
        class AnnouncementValue(var announcement: Movie): Value()
        class PromocodeValue(var promocode: Promocode): Value()
        class UncompletedProfileValue(var uncompletedProfile: UncompletedProfileInfo): Value()
        class FeedInfoItemValue(var feedInfoItem: FeedInfoItem): Value()
    }

    var value: Value?
        set(value) {
            // Only the matching field and valueType are written; other payload fields are not
            // cleared, and assigning null changes nothing.
            if (value is Value.VoitingItemValue) {
                voiting = value.voiting
                valueType = "voiting"
            } else if (value is Value.TicketValue) {
                ticket = value.ticket
                valueType = "ticket"
            } else if (value is Value.MovieValue) {
                movie = value.movie
                valueType = "movie"
            } else if (value is Value.AnnouncementValue) {
                announcement = value.announcement
                valueType = "announcement"
            } else if (value is Value.PromocodeValue) {
                promocode = value.promocode
                valueType = "promocode"
            } else if (value is Value.UncompletedProfileValue) {
                uncompletedProfile = value.uncompletedProfile
                valueType = "uncompletedProfile"
            } else if (value is Value.FeedInfoItemValue) {
                feedInfoItem = value.feedInfoItem
                valueType = "feedInfoItem"
            }
        }

        get() {
            val voitingTicket = voiting
            val movieItem = movie
            val announcementItem = announcement
            val ticketItem = ticket
            val promocodeItem = promocode
            val profileItem = uncompletedProfile
            val feedItem = feedInfoItem
            // Fields are checked in a fixed order rather than by valueType, so when several are
            // set the first wins: a record with both ticket and movie set reads back as
            // MovieValue.
            return when {
                voitingTicket != null -> Value.VoitingItemValue(voitingTicket)
                movieItem != null -> Value.MovieValue(movieItem)
                announcementItem != null -> Value.AnnouncementValue(announcementItem)
                ticketItem != null -> Value.TicketValue(ticketItem)
                promocodeItem != null -> Value.PromocodeValue(promocodeItem)
                profileItem != null -> Value.UncompletedProfileValue(profileItem)
                feedItem != null -> Value.FeedInfoItemValue(feedItem)
                else -> null
            }
        }
}
