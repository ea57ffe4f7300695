/*
 * Realm-stored movie record keyed by a unique string id, holding text details, dates, ratings and
 * poster strings. Related data links through one Label and through RealmLists of Technology,
 * MovieTrailer, Tag and ShowTime objects, alongside lists of plain strings and dates. Realm needs
 * the class to be open so it can generate its proxy subclass.
 */
package com.solvonia.app.model.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Movie: RealmObject() {

    /**
     * Primary key: an upsert of another Movie with an existing id replaces that row instead of
     * adding a second one.
     */
    @PrimaryKey var id: String = ""
        set(value) {
            field = value
        }

    var uid: String? = null
        set (value) {
            field = value
        }

    var name: String? = null
        set(value) {
            field = value
        }

    var nameOriginal: String? = null
        set(value) {
            field = value
        }

    var country: String? = null
        set(value) {
            field = value
        }

    /**
     * Kept as text, so any arithmetic on it needs parsing first.
     */
    var length: String? = null
        set(value) {
            field = value
        }

    var sinceDate: Date? = null
        set(value) {
            field = value
        }

    var endDate: Date? = null
        set(value) {
            field = value
        }

    var genres: String? = null
        set(value) {
            field = value
        }

    var actors: String? = null
        set(value) {
            field = value
        }

    var directed: String? = null
        set(value) {
            field = value
        }

    var ageLimit: String? = null
        set(value) {
            field = value
        }

    /**
     * Links to a separate Label row. Null means no label. Deleting the movie leaves the Label in
     * place.
     */
    var label: Label? = null
        set(value) {
            field = value
        }

    /**
     * A Realm list of plain strings, stored inside the movie rather than as separate rows.
     */
    var languageDubbing: RealmList<String> = RealmList()
        set(value) {
            field = value
        }

    /**
     * Each Technology is a linked Realm object. The list starts empty and, being non-null, is
     * never null.
     */
    var technologies: RealmList<Technology> = RealmList()
        set(value) {
            field = value
        }

    var ticketsSince: Date? = null
        set(value) {
            field = value
        }

    var discountSince: Date? = null
        set(value) {
            field = value
        }

    var poster: String? = null
        set(value) {
            field = value
        }

    var promoPoster: String? = null
        set(value) {
            field = value
        }

    var bigPoster: String? = null
        set(value) {
            field = value
        }

    var posterHQ: String? = null
        set(value) {
            field = value
        }

    var description: String? = null
        set(value) {
            field = value
        }

    var frames: RealmList<String> = RealmList()
        set(value) {
            field = value
        }

    var movieLink: String? = ""
        set(value) {
            field = value
        }

    var date: Date? = null
        set(value) {
            field = value
        }

    /**
     * Nullable so that a missing rating stays distinct from 0.0.
     */
    var imdbRating: Float? = null
        set(value) {
            field = value
        }

    var imdbVote: Int? = null
        set(value) {
            field = value
        }

    var realShowDates: RealmList<Date> = RealmList()
        set(value) {
            field = value
        }

    var isFavorite: Boolean? = null
        set(value) {
            field = value
        }

    var trailers: RealmList<MovieTrailer> = RealmList()
        set(value) {
            field = value
        }

    var tags: RealmList<Tag> = RealmList()
        set(value) {
            field = value
        }

    /**
     * Both Tag lists hold links, so one Tag object can appear in tags and here.
     */
    var availableShowTimeTags: RealmList<Tag> = RealmList()
        set(value) {
            field = value
        }

    /**
     * Links to ShowTime rows. Removing one from this list only unlinks it and does not delete it.
     */
    var showTimes: RealmList<ShowTime> = RealmList()
        set(value) {
            field = value
        }
}
