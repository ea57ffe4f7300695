/*
 * Feed entry that fills a movie card from a MovieUIModel and sends taps on the card to its
 * FeedItemListener. getItemViewLayoutId names the card layout, and setupViewHolder expects a
 * MovieViewHolder for it. That method wires the click stream first, then writes the title, format
 * badges, age limit, poster, technology text, tags and a colour-coded label. Every optional view
 * is shown or hidden on each call, so a recycled holder never keeps state from the item it showed
 * before.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.MovieViewHolder
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel.LabelType

import io.reactivex.rxkotlin.subscribeBy

/**
 * Both constructor values are read on every setupViewHolder call, and nothing here changes them.
 */
class MovieItem(
    val feedItemListener: FeedItemListener,
    val uiModel: FavoriteMoviesViewModel.MovieUIModel
) : FeedContentItem {

    override fun getItemViewLayoutId(): Int = R.layout.item_category_feed_movie_card

    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {
        // A holder of any other type is rejected with IllegalArgumentException before any view is
        // touched, and the smart cast after this check is what lets the code below reach the
        // MovieViewHolder fields.
        if (viewHolder !is MovieViewHolder) throw IllegalArgumentException("viewHolder should be of type MovieViewHolder")

        // Each click on the card layout is mapped to Unit and, if the model has an id, passed to
        // navigateMovieDetails, so with a null id the tap does nothing. The empty onError keeps a
        // stream error from reaching RxJava's global error handler.
        RxView.clicks(viewHolder.layout).map(VoidToUnit)
                .subscribeBy(
                        onError = {},
                        onNext = {
                            uiModel.id?.run { feedItemListener.navigateMovieDetails(this) }
                        }
                )

        viewHolder.apply {
            title.text = uiModel.name
            // Each format badge is shown only when its value is non-empty and set to GONE
            // otherwise, so a non-empty format2D with a null format3D shows only the 2D badge.
            if (!uiModel.technology.format2D.isNullOrEmpty()) {
                tech2D.visibility = View.VISIBLE
                tech2D.text = uiModel.technology.format2D
            } else {
                tech2D.visibility = View.GONE
            }
            if (!uiModel.technology.format3D.isNullOrEmpty()) {
                tech3D.visibility = View.VISIBLE
                tech3D.text = uiModel.technology.format3D
            } else {
                tech3D.visibility = View.GONE
            }
            // A dash counts as no age limit: "-" hides the whole border view just like null or
            // empty text, while any other text, such as "16+", shows it.
            if (!uiModel.ageLimit.isNullOrEmpty() && uiModel.ageLimit != "-") {
                ageLimitBord.visibility = View.VISIBLE
                ageLimit.text = uiModel.ageLimit
            } else {
                ageLimitBord.visibility = View.GONE
            }

            // The poster is set on every bind, so the previous item's image is always replaced.
            image.setImageURI(uiModel.posterHQ)

            // The aggregated technology text is written as given on every bind, with no visibility
            // switch.
            technologies.text = uiModel.technology.idAggrTech

            // Tags follow the same rule as the format badges and are hidden with GONE when null or
            // empty.
            if (!uiModel.tags.isNullOrEmpty()) {
                textTag.visibility = View.VISIBLE
                textTag.text = uiModel.tags
            } else {
                textTag.visibility = View.GONE
            }



            // Inside this block, title and labelType are read from the label, the innermost
            // receiver, not from the holder. The when must cover every LabelType because its value
            // is the block's result. Each branch sets both the background and the text colour, so
            // a recycled label never keeps an earlier item's colours, and the colours are resolved
            // through the card layout's context.
            uiModel.label?.run {
                textLabel.visibility = View.VISIBLE
                textLabel.text = title
                when (labelType) {
                    LabelType.LANGUAGE -> {
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_blue_background))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_white_text))
                    }
                    LabelType.PREMIERE -> {
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_m_background))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_dark_text))
                    }
                    LabelType.DISCOUNT -> {
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_green_background))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_dark_text))
                    }
                    LabelType.SALE -> {
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_yellow_background))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_dark_text))
                    }
                    // The three exclusive variants share one purple style.
                    LabelType.EXCLUSIVE,
                            LabelType.EXCLUSIVE_IMAX,
                            LabelType.EXCLUSIVE_IMAX_SECOND ->{
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_purple_background))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_white_text))

                    }
                    LabelType.MOM -> {
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_pink_background))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_white_text))
                    }
                    // Each language label has its own background, and only AUF_DEUTSCH pairs it
                    // with dark text.
                    LabelType.IN_ENGLISH -> {
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_english))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_white_text))
                    }
                    LabelType.IN_ITALIANO -> {
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_italiano))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_white_text))
                    }
                    LabelType.EN_FRANCAIS -> {
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_francais))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_white_text))
                    }
                    LabelType.AUF_DEUTSCH -> {
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_deutsch))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_dark_text))
                    }
                    LabelType.UA_SUBTITLES -> {
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_ua_subtitles_background))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_white_text))
                    }
                    LabelType.SUBTITLES -> {
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_subtitles_background))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_white_text))
                    }
                    LabelType.DEFAULT -> {
                        textLabel.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.label_default))
                        textLabel.setTextColor(ContextCompat.getColor(layout.context, R.color.label_dark_text))
                    }
                }
            } ?: run {
                // Reached only when label is null, because the block above ends in a Unit-valued
                // when. INVISIBLE rather than GONE keeps the label's space in the card, unlike the
                // other optional views.
                textLabel.visibility = View.INVISIBLE
            }
        }
    }
}
