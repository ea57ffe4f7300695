/*
 * Declares how a Realm-backed movie record is read and written: a realmGet$ accessor and a
 * matching realmSet$ mutator for each stored property. The properties cover text, single dates,
 * boxed numbers, one linked Label, and lists of tags, show times, technologies, trailers, strings
 * and dates. Each getter returns exactly the type its same-named setter accepts, so a value read
 * can be written back unchanged.
 */
package io.realm;

import com.solvonia.app.model.data.Label;
import com.solvonia.app.model.data.MovieTrailer;
import com.solvonia.app.model.data.ShowTime;
import com.solvonia.app.model.data.Tag;
import com.solvonia.app.model.data.Technology;

import java.util.Date;

/**
 * All getters come first and all setters after, each block in alphabetical order of property, so a
 * property's getter and setter sit at the same position in their blocks.
 */
public interface com_solvonia_app_model_data_MovieRealmProxyInterface {
    public String realmGet$actors();
    public String realmGet$ageLimit();
    /**
     * Two separate properties, availableShowTimeTags and tags, hold Tag lists, so one Tag type
     * fills two distinct collections.
     */
    public RealmList<Tag> realmGet$availableShowTimeTags();
    public String realmGet$bigPoster();
    public String realmGet$country();
    public Date realmGet$date();
    public String realmGet$description();
    public String realmGet$directed();
    public Date realmGet$discountSince();
    public Date realmGet$endDate();
    /**
     * Holds plain string values rather than links to other records; languageDubbing has the same
     * shape.
     */
    public RealmList<String> realmGet$frames();
    public String realmGet$genres();
    public String realmGet$id();
    /**
     * Boxed types let a missing rating, vote count or favourite flag be null, which is distinct
     * from 0 or false.
     */
    public Float realmGet$imdbRating();
    public Integer realmGet$imdbVote();
    public Boolean realmGet$isFavorite();
    /**
     * A single link rather than a list, so it yields one Label or null.
     */
    public Label realmGet$label();
    public RealmList<String> realmGet$languageDubbing();
    public String realmGet$length();
    public String realmGet$movieLink();
    public String realmGet$name();
    public String realmGet$nameOriginal();
    public String realmGet$poster();
    public String realmGet$posterHQ();
    public String realmGet$promoPoster();
    /**
     * A list of dates, unlike the single Date properties around it.
     */
    public RealmList<Date> realmGet$realShowDates();
    public RealmList<ShowTime> realmGet$showTimes();
    public Date realmGet$sinceDate();
    public RealmList<Tag> realmGet$tags();
    public RealmList<Technology> realmGet$technologies();
    public Date realmGet$ticketsSince();
    public RealmList<MovieTrailer> realmGet$trailers();
    public String realmGet$uid();
    /**
     * Each setter replaces one whole property value, including whole lists for the RealmList
     * properties.
     */
    public void realmSet$actors(String value);
    public void realmSet$ageLimit(String value);
    public void realmSet$availableShowTimeTags(RealmList<Tag> value);
    public void realmSet$bigPoster(String value);
    public void realmSet$country(String value);
    public void realmSet$date(Date value);
    public void realmSet$description(String value);
    public void realmSet$directed(String value);
    public void realmSet$discountSince(Date value);
    public void realmSet$endDate(Date value);
    public void realmSet$frames(RealmList<String> value);
    public void realmSet$genres(String value);
    public void realmSet$id(String value);
    public void realmSet$imdbRating(Float value);
    public void realmSet$imdbVote(Integer value);
    public void realmSet$isFavorite(Boolean value);
    public void realmSet$label(Label value);
    public void realmSet$languageDubbing(RealmList<String> value);
    public void realmSet$length(String value);
    public void realmSet$movieLink(String value);
    public void realmSet$name(String value);
    public void realmSet$nameOriginal(String value);
    public void realmSet$poster(String value);
    public void realmSet$posterHQ(String value);
    public void realmSet$promoPoster(String value);
    public void realmSet$realShowDates(RealmList<Date> value);
    public void realmSet$showTimes(RealmList<ShowTime> value);
    public void realmSet$sinceDate(Date value);
    public void realmSet$tags(RealmList<Tag> value);
    public void realmSet$technologies(RealmList<Technology> value);
    public void realmSet$ticketsSince(Date value);
    public void realmSet$trailers(RealmList<MovieTrailer> value);
    public void realmSet$uid(String value);
}
