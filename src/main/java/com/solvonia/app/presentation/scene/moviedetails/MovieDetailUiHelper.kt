/*
 * Binds a movie's details to the detail screen and animates the switch between a description view
 * and a session-picking view. Every widget is looked up by id on the wrapped root view at each
 * call. showPreviews makes the sessions list fill the screen, and hidePreviews undoes that.
 * setupSessionsAdapter and setupDateAdapter wire two horizontal start-snapping lists, which
 * setFilteredShowTimes then fills: it filters the movie's show times, groups them by date for the
 * date adapter and gives the current date's list to the session adapter. The bonuses buffer and
 * the purchase model's user balance are the state this filtering reads.
 */
package com.solvonia.app.presentation.scene.moviedetails

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.text.method.LinkMovementMethod
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.AnalyticsV2
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.presentation.base.carousel.StartSnapHelper
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.base.view.CustomScrollView
import com.solvonia.app.presentation.base.view.ShowTimeButton
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showScreenshot
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel
import com.solvonia.app.presentation.scene.moviedetails.screenshots.ScreenshotsAdapter
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimeUtils
import com.solvonia.app.presentation.utlis.dpToPX
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.toLocalDateTime
import com.solvonia.app.presentation.utlis.extensions.toHtmlSpan

import io.reactivex.rxkotlin.subscribeBy

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TreeMap

import kotlinx.android.extensions.LayoutContainer

import org.threeten.bp.LocalDateTime

/**
 * Holds the root view, resources and context; all other members read widgets through
 * containerView, so the layout must contain every id used below.
 */
class MovieDetailUiHelper(
    val view: View,
    val resources: Resources,
    val context: Context
) : LayoutContainer {
    /**
     * Returning the wrapped view makes LayoutContainer lookups resolve against this screen's root.
     */
    override val containerView: View
        get() = view

    private val navigationManager: NavigationManager = Injector.modelComponent().navigationManager()
    /**
     * One 300 ms duration is shared by every fade, bounds change and scroll animation, so the
     * parts of each mode switch finish together.
     */
    private val animDuration = 300L

    /**
     * Read only by setFilteredShowTimes, for the signed-in user's bonus balance.
     */
    private var mPurchaseDataModel: PurchaseDataModel =
        Injector.modelComponent().purchaseDataModel()
    /**
     * Reused buffer: getBonusesList clears and refills it, and returns this same list, so each
     * call overwrites the previous result.
     */
    private val bonusesList: MutableList<Int> = mutableListOf()

    init {
        // Pairs the choose-session button with the close button once, at construction, before any
        // show or hide call.
        containerView.findViewById<ShowTimeButton>(R.id.chooseSession)
            .setRotateButton(containerView.findViewById<ImageButton>(R.id.closeChooseSession), true, 500L)
    }

    /**
     * Enters session-selection mode. Example: a 2000 px screen and a header stack of where 60 +
     * title 80 + theater 100 + margins 40 + elevation 8 + status bar 72 + 5 dp (15 px at density
     * 3) = 375 gives sessionsLayout a height of 1625.
     */
    fun showPreviews(activity: Activity) {
        val metrics = DisplayMetrics()
        // The display height in pixels is the total that the header stack and the sessions list
        // must share.
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val height = metrics.heightPixels
        // Space taken above the sessions list: title, location, theater button, their margins and the status bar
        val where = containerView.findViewById<AppTextView>(R.id.where).measuredHeight
        val title = containerView.findViewById<AppTextView>(R.id.title).measuredHeight
        val theater = containerView.findViewById<AppTextView>(R.id.theaterButton).measuredHeight
        var sessionHeight = where + title + theater
        sessionHeight += (containerView.findViewById<AppTextView>(R.id.where).layoutParams as ViewGroup.MarginLayoutParams).topMargin
        sessionHeight += (containerView.findViewById<AppTextView>(R.id.where).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        sessionHeight += (containerView.findViewById<AppTextView>(R.id.theaterButton).layoutParams as ViewGroup.MarginLayoutParams).topMargin
        sessionHeight += (containerView.findViewById<AppTextView>(R.id.theaterButton).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        // The card's elevation is added as room for its shadow, truncated to whole pixels.
        sessionHeight += containerView.findViewById<CardView>(R.id.card).elevation.toInt()
        sessionHeight += getStatusBarHeight()
        sessionHeight += 5.dpToPX()
        val lp = containerView.findViewById<View>(R.id.sessionsLayout).layoutParams
        // No lower bound is applied, so a header stack taller than the display yields a negative
        // height.
        lp.height = height - sessionHeight
        // This resize happens before beginDelayedTransition, so it takes effect at once instead of
        // being animated.
        containerView.findViewById<View>(R.id.sessionsLayout).layoutParams = lp
        ObjectAnimator.ofFloat(containerView.findViewById<CardView>(R.id.card), "alpha", 1f, 0f)
            .setDuration(animDuration)
            .start()
        // ChangeBounds only animates layout changes made after beginDelayedTransition on
        // parentLayout, so the topLayout and descriptionLayout changes below must follow it.
        val transition: Transition = ChangeBounds().setDuration(animDuration)
        TransitionManager.beginDelayedTransition(
            containerView.findViewById<ConstraintLayout>(R.id.parentLayout),
            transition
        )
        val lp1 = containerView.findViewById<RelativeLayout>(R.id.topLayout).layoutParams
        // topLayout grows to the full measured movieLayout height.
        lp1.height =
            containerView.findViewById<View>(R.id.movieLayout).measuredHeight
        containerView.findViewById<RelativeLayout>(R.id.topLayout).layoutParams = lp1
        // Scrolls until only sessionHeight pixels of movieLayout remain above the sessions; with
        // movieLayout 1800 and sessionHeight 375, scrollY animates to 1425.
        ObjectAnimator.ofInt(
            containerView.findViewById<CustomScrollView>(R.id.scroll),
            "scrollY",
            containerView.findViewById<View>(R.id.movieLayout).measuredHeight - sessionHeight
        )
            .setDuration(animDuration)
            .start()
        // Anchoring the description below the sessions with zero height removes it from the flow
        // while it fades out; hidePreviews replaces this BELOW anchor.
        val descLp = containerView.findViewById<RelativeLayout>(R.id.descriptionLayout).layoutParams as RelativeLayout.LayoutParams
        descLp.addRule(RelativeLayout.BELOW, com.solvonia.app.R.id.sessionsLayout)
        descLp.height = 0
        containerView.findViewById<RelativeLayout>(R.id.descriptionLayout).layoutParams = descLp
        ObjectAnimator.ofFloat(containerView.findViewById<RelativeLayout>(R.id.descriptionLayout), "alpha", 1f, 0f)
            .setDuration(animDuration)
            .start()
        ObjectAnimator.ofFloat(
            containerView.findViewById<View>(R.id.movie_description_favorite_container),
            "alpha",
            1f,
            0f
        )
            .setDuration(animDuration)
            .start()

        // Set after the animations start; hidePreviews clears it before doing anything else.
        containerView.findViewById<CustomScrollView>(R.id.scroll).isExpand = true
        // Logged on every entry into session selection.
        AnalyticsV2.logEvent(context, "af_view_session_selection_screen")
    }

    /**
     * Leaves session-selection mode by giving topLayout the space movieLayout has left over the
     * sessions list. Example: 1800 − 1625 = 175 px. If the sessions list is taller, e.g. 1500 −
     * 1625 = −125, the sessions list is first shrunk by 125 px to 1500.
     */
    fun hidePreviews() {
        containerView.findViewById<CustomScrollView>(R.id.scroll).isExpand = false
        val freeSpace =
            containerView.findViewById<View>(R.id.movieLayout).measuredHeight - containerView.findViewById<View>(
                R.id.sessionsLayout
            ).measuredHeight

        if (freeSpace < 0) {
            val lpSessionsLayout = containerView.findViewById<View>(R.id.sessionsLayout).layoutParams
            // Adding the negative free space shrinks the sessions list; this happens before the
            // transition starts, so it is not animated.
            lpSessionsLayout.height += freeSpace
            containerView.findViewById<View>(R.id.sessionsLayout).layoutParams = lpSessionsLayout
        }
        val transition: Transition = ChangeBounds().setDuration(animDuration)
        TransitionManager.beginDelayedTransition(
            containerView.findViewById<ConstraintLayout>(R.id.parentLayout),
            transition
        )
        val lp = containerView.findViewById<RelativeLayout>(R.id.topLayout).layoutParams
        lp.height = freeSpace
        containerView.findViewById<RelativeLayout>(R.id.topLayout).layoutParams = lp
        // Scrolls back to the top while the top area resizes.
        ObjectAnimator.ofInt(
            containerView.findViewById<CustomScrollView>(R.id.scroll),
            "scrollY",
            0

        )
            .setDuration(animDuration)
            .start()
        val descLp = containerView.findViewById<RelativeLayout>(R.id.descriptionLayout).layoutParams as RelativeLayout.LayoutParams
        // Re-anchors the description below the favorite block and gives it back its wrap_content
        // height, reversing showPreviews.
        descLp.addRule(RelativeLayout.BELOW, com.solvonia.app.R.id.movie_description_favorite_container)
        descLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        containerView.findViewById<RelativeLayout>(R.id.descriptionLayout).layoutParams = descLp
        ObjectAnimator.ofFloat(containerView.findViewById<RelativeLayout>(R.id.descriptionLayout), "alpha", 0f, 1f)
            .setDuration(animDuration)
            .start()
        ObjectAnimator.ofFloat(
            containerView.findViewById<View>(R.id.movie_description_favorite_container),
            "alpha",
            0f,
            1f
        )
            .setDuration(animDuration)
            .start()
        // The card fades from whatever alpha it has now, so a partial fade or a setAlpha value
        // continues smoothly to fully opaque.
        ObjectAnimator.ofFloat(
            containerView.findViewById<CardView>(R.id.card),
            "alpha",
            containerView.findViewById<CardView>(R.id.card).alpha, 1f
        ).setDuration(animDuration)
            .start()
    }


    /**
     * Looks up the platform's status bar height by resource name, and returns 0 when the lookup
     * gives no id.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Sets the card's opacity directly, and does nothing if the layout has no card.
     */
    fun setAlpha(alpha: Float) {
        val card = containerView.findViewById<CardView>(R.id.card) ?: return
        card.alpha = alpha
    }

    /**
     * Configures the horizontal show-time list. The adapter receives the layout manager through
     * init before it is attached to the RecyclerView.
     */
    fun setupSessionsAdapter(context: Context, adapterShowTime: ShowTimePreviewAdapter) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        adapterShowTime.init(layoutManager)
        containerView.findViewById<RecyclerView>(R.id.sessions).setHasFixedSize(true);
        // Keeps up to 20 off-screen item views around, so scrolling back does not rebind them.
        containerView.findViewById<RecyclerView>(R.id.sessions).setItemViewCacheSize(20);
        containerView.findViewById<RecyclerView>(R.id.sessions).isDrawingCacheEnabled = true;
        containerView.findViewById<RecyclerView>(R.id.sessions).drawingCacheQuality =
            View.DRAWING_CACHE_QUALITY_HIGH;

        containerView.findViewById<RecyclerView>(R.id.sessions).layoutManager = layoutManager
        containerView.findViewById<RecyclerView>(R.id.sessions).adapter = adapterShowTime
        containerView.findViewById<RecyclerView>(R.id.sessions)
            .addItemDecoration(SpacesItemDecoration(16))
        // Clears any fling listener left by an earlier setup before the snap helper is attached.
        containerView.findViewById<RecyclerView>(R.id.sessions).onFlingListener = null
        val snapHelper =
            StartSnapHelper()
        snapHelper.attachToRecyclerView(containerView.findViewById<RecyclerView>(R.id.sessions))
    }

    /**
     * Filters the movie's show times and feeds the date and session adapters. Each stage removes
     * items, in this order: tags and time window, vacant seats, lowest bonus price, the user's
     * affordable bonus price, and finally whether tickets can still be bought.
     */
    fun setFilteredShowTimes(
        movieDetails: FavoriteMoviesViewModel.MovieUIModel,
        dateAdapter: DateAdapter,
        adapterShowTime: ShowTimePreviewAdapter,
        tagIds: List<String>?,
        since: Long? = null,
        till: Long? = null
    ) {
        // The showTimes list must be non-null here, because getBonusesList dereferences it with
        // !!, even though the filter chain below tolerates null.
        val bonusesList = getBonusesList(movieDetails)
        // Takes the smallest positive bonus amount, or 2400 when no show time has one. Example:
        // bonus amounts 300, 150 and 0 give a list of 300 and 150, so the value is 150.
        val maxBonusPrise =
            if (bonusesList.isNotEmpty()) Collections.min(bonusesList) else 2400
        // When there is no user, the balance is 0, so the bonus_tickets filter removes every show
        // time.
        val userBonuses = mPurchaseDataModel.user()?.bonuses ?: 0
        val now = LocalDateTime.now()
        val showTimes = movieDetails.showTimes?.filter { item ->
            item.tags.any {
                // If any of the three special keys is selected, every tag matches, so any show
                // time with at least one tag passes. Otherwise a tag must match an id in tagIds. A
                // show time with no tags always fails, because any on an empty list is false.
                if (!tagIds.isNullOrEmpty()) {
                    tagIds.contains(it.id) || tagIds.contains("vacant_seats") || tagIds.contains(
                        "min_price_tickets"
                    ) || tagIds.contains("bonus_tickets")
                } else {
                    true
                }
            } && (since == null || item.secondsToStart >= since) && (till == null || item.secondsToStart <= till)
        }?.filter { item ->
            tagIds?.contains("vacant_seats") != true || item.vacantToAllSeatsRatio >= 0.8f
        }?.filter { item ->
            if (tagIds?.contains("min_price_tickets") == true) {
                // Since maxBonusPrise is the minimum positive amount, this keeps exactly the show
                // times priced at that lowest bonus amount, e.g. those at 150.
                item.minPrice!!.bonusAmount <= maxBonusPrise && item.minPrice!!.bonusAmount > 0
            } else
                true
        }?.filter { item ->
            if (tagIds?.contains("bonus_tickets") == true) {
                // Keeps show times whose positive bonus price does not exceed the user's balance.
                item.minPrice!!.bonusAmount <= userBonuses && item.minPrice!!.bonusAmount > 0
            } else
                true
        }?.filter { item ->
            ShowTimeUtils.canBuyTickets(now, item.timeBegin.toLocalDateTime())
        }

        // The TreeMap keeps dates in ascending order for the date list.
        val data: TreeMap<Date, ArrayList<ShowTime>>? = MovieDetailsViewModel.groupByDate(showTimes)
        val notFoundSessions =containerView.findViewById<View>(R.id.not_found_layout)
        // The "not found" placeholder is shown only when nothing is left after filtering
        notFoundSessions.visibility = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The date adapter gets the full map first; getCurrent then yields the list for its
        // selected date, which drives both the count in the title and the session list.
        dateAdapter.setData(data)
       val datetimes = dateAdapter.getCurrent()
            containerView.findViewById<AppTextView>(R.id.sessionsTitle)
                .setText(resources.getString(R.string.movie_details_sessions, datetimes?.size ?: 0))
            adapterShowTime.setData(datetimes)

    }

    /**
     * Configures the horizontal date strip; it can be called again on the same view.
     */
    fun setupDateAdapter(context: Context?, dateAdapter: DateAdapter) {
        // Removes listeners added by earlier calls, so repeated setup does not stack them.
        containerView.findViewById<RecyclerView>(R.id.calendar).clearOnScrollListeners()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int {
                // Smooth scrolls stop with the target date at the start edge.
                return SNAP_TO_START
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel: at 480 dpi this is about 0.21 ms, so 1000 px takes about
                // 208 ms.
                return 100f / displayMetrics.densityDpi
            }
        }
        // The adapter is given the layout manager, scroller and list so it can scroll to a date
        // itself.
        dateAdapter.setScroller(layoutManager, smoothScroller, containerView.findViewById<RecyclerView>(
            R.id.calendar
        ))
        containerView.findViewById<RecyclerView>(R.id.calendar).adapter = dateAdapter
        containerView.findViewById<RecyclerView>(R.id.calendar).layoutManager =
            layoutManager
        // Clears any fling listener left by an earlier setup before the snap helper is attached.
        containerView.findViewById<RecyclerView>(R.id.calendar).onFlingListener= null
        val dateHelper =
            StartSnapHelper()
        dateHelper.attachToRecyclerView(containerView.findViewById<RecyclerView>(R.id.calendar))
    }

    /**
     * Fills the header, the favorite state, and then the description fields, in that order.
     */
    fun setupMovieDetails(
        movieDetails: FavoriteMoviesViewModel.MovieUIModel,
        showFavorite: Boolean,
        activity: FragmentActivity?
    ) {
        Log.d("setupMovieDetails")
        setupMovieMainUI(movieDetails, showFavorite, resources, context)
        setupFavorite(showFavorite, movieDetails, activity)
        setupDescription(movieDetails)
    }

    /**
     * Fills the poster, formats, age limit, dates and screenshots. topLayout gets movieLayout's
     * height minus the sessions height; unlike hidePreviews, a negative result is not corrected.
     */
    private fun setupMovieMainUI(
        movie: FavoriteMoviesViewModel.MovieUIModel,
        isFavoriteScreen: Boolean,
        resources: Resources,
        context: Context?
    ) {
        val lp = containerView.findViewById<RelativeLayout>(R.id.topLayout).layoutParams
        lp.height =
            containerView.findViewById<View>(R.id.movieLayout).measuredHeight - containerView.findViewById<View>(
                R.id.sessionsLayout
            ).measuredHeight
        containerView.findViewById<RelativeLayout>(R.id.topLayout).layoutParams = lp
        containerView.findViewById<SimpleDraweeView>(R.id.imageView).setImageURI(movie.posterHQ)
        containerView.findViewById<RelativeLayout>(R.id.playTrailer).visibility =
            if (movie.trailer != null) View.VISIBLE else View.INVISIBLE
        val format2D = movie.technology.format2D
        // Each format label is shown only when its text is present; techBord is turned on when
        // either format is present.
        if (format2D.isNullOrEmpty().not()){
            containerView.findViewById<RelativeLayout>(R.id.techBord).visibility = View.VISIBLE
            containerView.findViewById<AppTextView>(R.id.tech2D).visibility = View.VISIBLE
            containerView.findViewById<AppTextView>(R.id.tech2D).text = movie.technology.format2D
        }else{
            containerView.findViewById<AppTextView>(R.id.tech2D).visibility = View.GONE
        }
        val format3D = movie.technology.format3D
        if (format3D.isNullOrEmpty().not()){
            containerView.findViewById<RelativeLayout>(R.id.techBord).visibility = View.VISIBLE
            containerView.findViewById<AppTextView>(R.id.tech3D).visibility = View.VISIBLE
            containerView.findViewById<AppTextView>(R.id.tech3D).text = movie.technology.format3D
        }else{
            containerView.findViewById<AppTextView>(R.id.tech3D).visibility = View.GONE
        }

        val ageLimit = movie.ageLimit
        if (ageLimit.isNullOrEmpty().not()){
            containerView.findViewById<RelativeLayout>(R.id.ageLimitBord).visibility = View.VISIBLE
            containerView.findViewById<AppTextView>(R.id.ageLimit).text = movie.ageLimit
        }else{
            containerView.findViewById<RelativeLayout>(R.id.ageLimitBord).visibility = View.GONE
        }

        containerView.findViewById<AppTextView>(R.id.title).text = movie.name
        // The regular screen shows the details technology with the end date; the favorites screen
        // uses technology with the since date, which is empty when null.
        if (!isFavoriteScreen) {
            val dateFormat = SimpleDateFormat( resources.getString(R.string.date_format_d_MMMM_yyyy), Locale.getDefault())
            val endDate = dateFormat.format(movie.endDate)
            containerView.findViewById<AppTextView>(R.id.where).text = resources.getString(R.string.movie_details_where_and_when, movie.detailsTechnology.idAggrTech, endDate)
        } else {
            val dateFormat = SimpleDateFormat(resources.getString(R.string.date_format_d_MMMM_yyyy), Locale.getDefault())
            val since = movie.sinceDate?.let { dateFormat.format(it) } ?: ""
            containerView.findViewById<AppTextView>(R.id.where).text = context?.getString(R.string.favorites_where_and_since, movie.technology.idAggrTech, since)
            // On favorites, the line stays in place but is blank when both the technology id and
            // the since date are missing.
            containerView.findViewById<AppTextView>(R.id.where).visibility =
                if (movie.technology.idAggrTech.isNullOrEmpty().not() || movie.sinceDate != null)
                    View.VISIBLE else View.INVISIBLE
        }

        // Empty frame entries are dropped before they reach the screenshot adapter.
        val frameList = movie.frames.filter { it.isNotEmpty() }
        // context must be non-null here, or !! throws.
        val screenshotsAdapter = ScreenshotsAdapter(context!!, frameList)
        // Errors from the click stream are ignored. A click opens the screenshot viewer and
        // requires movie.id to be non-null.
        screenshotsAdapter.onItemClicks().subscribeBy(onError = {},
            onNext = {
                navigationManager.showScreenshot(movie.id!!, it)
            })
        containerView.findViewById<RecyclerView>(R.id.list).adapter = screenshotsAdapter
        containerView.findViewById<ConstraintLayout>(R.id.clList).visibility =
            if (movie.frames.isEmpty())
                View.GONE
            else
                View.VISIBLE
    }

    /**
     * Only the favorites screen uses this. The action's selected state mirrors isFavorite, and the
     * status text is null when there is no activity.
     */
    private fun setupFavorite(
        isFavoriteScreen: Boolean,
        movieDetails: FavoriteMoviesViewModel.MovieUIModel,
        activity: FragmentActivity?
    ) {
        if (isFavoriteScreen) {
            containerView.findViewById<LinearLayout>(R.id.addFavoriteAction).isSelected =
                movieDetails.isFavorite
            containerView.findViewById<AppTextView>(R.id.favoriteStatus).text =
                if (movieDetails.isFavorite) {
                    activity?.getString(R.string.favorite_movie_details_status_added_to_favorite)
                } else
                    activity?.getString(R.string.favorite_movie_details_status_will_be_added_to_favorite)
        }
    }

    /**
     * Each field is paired with its title label, and both are hidden when the value is null or
     * empty, so no heading appears without content.
     */
    private fun setupDescription(movieUI: FavoriteMoviesViewModel.MovieUIModel) {
        containerView.findViewById<AppTextView>(R.id.duration).text = movieUI.length
        containerView.findViewById<AppTextView>(R.id.duration).visibility =
            if (movieUI.length.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.titleDuration).visibility =
            if (movieUI.length.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.language).text = movieUI.languageDubbing
        containerView.findViewById<AppTextView>(R.id.language).visibility =
            if (movieUI.languageDubbing.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.titleLanguage).visibility =
            if (movieUI.languageDubbing.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.since).text = movieUI.country
        containerView.findViewById<AppTextView>(R.id.since).visibility =
            if (movieUI.country.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.titleSince).visibility =
            if (movieUI.country.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.genre).text = movieUI.genres
        containerView.findViewById<AppTextView>(R.id.genre).visibility =
            if (movieUI.genres.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.titleGenre).visibility =
            if (movieUI.genres.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The description is rendered from HTML. LinkMovementMethod makes its links tappable,
        // drawn in the primary color.
        containerView.findViewById<AppTextView>(R.id.story)
            .setLinkTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        containerView.findViewById<AppTextView>(R.id.story).movementMethod =
            LinkMovementMethod.getInstance()
        containerView.findViewById<AppTextView>(R.id.story).text =
            movieUI.description?.toHtmlSpan()
        containerView.findViewById<AppTextView>(R.id.story).visibility =
            if (movieUI.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.titleStory).visibility =
            if (movieUI.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.starring).text = movieUI.actors
        containerView.findViewById<AppTextView>(R.id.starring).visibility =
            if (movieUI.actors.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.titleStarring).visibility =
            if (movieUI.actors.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.director).text = movieUI.directed
        containerView.findViewById<AppTextView>(R.id.director).visibility =
            if (movieUI.directed.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.titleDirector).visibility =
            if (movieUI.directed.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.originName).text = movieUI.nameOriginal
        containerView.findViewById<AppTextView>(R.id.originName).visibility =
            if (movieUI.nameOriginal.isNullOrEmpty()) View.GONE else View.VISIBLE
        containerView.findViewById<AppTextView>(R.id.titleOriginName).visibility =
            if (movieUI.nameOriginal.isNullOrEmpty()) View.GONE else View.VISIBLE
       // The rating is formatted to one decimal in the default locale, e.g. 7.46 becomes "7.5" (or
       // "7,5" where a comma is the decimal separator). The rating views are only shown here,
       // never hidden.
       if (movieUI.imdbRating != null ){
            containerView.findViewById<AppTextView>(R.id.rating).visibility = View.VISIBLE
            containerView.findViewById<AppTextView>(R.id.imdb).visibility = View.VISIBLE
            containerView.findViewById<AppTextView>(R.id.rating).text =
                String.format("%.1f", movieUI.imdbRating)
        }
    }


    /**
     * Collects the positive minimum-price bonus amounts of all show times into the shared buffer.
     * Both showTimes and each minPrice must be non-null, or !! throws.
     */
    private fun getBonusesList(movieDetails: FavoriteMoviesViewModel.MovieUIModel): List<Int> {
        bonusesList.clear()
        movieDetails.showTimes!!.forEach {
            if (it.minPrice!!.bonusAmount > 0) {
                bonusesList.add(it.minPrice!!.bonusAmount)
            }
        }
        return bonusesList
    }

    /**
     * Adds space only to the right of the last item, with its left offset set to 0; other items
     * keep the offsets RecyclerView passes in, which start at zero.
     */
    private inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // The adapter position is compared with the item count from the layout state, so only
            // the final position matches.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                outRect.right = space
                outRect.left = 0
            }
        }

    }
}
