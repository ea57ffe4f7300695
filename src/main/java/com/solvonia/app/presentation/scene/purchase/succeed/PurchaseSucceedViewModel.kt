/*
 * Backs the screen shown after a successful purchase: it picks an illustration, loads the bought
 * showtime, movie and theater, formats the show date and refreshes tickets and user data in the
 * background. setup must run first, since every other method reads the stored PurchaseData, and
 * getData must run before getIllustrationType reads the showtime. The illustration choice also
 * flips persistent flags on PurchaseDataModel, so it is meant to run once per screen.
 */
package com.solvonia.app.presentation.scene.purchase.succeed

import android.annotation.SuppressLint
import com.solvonia.app.R
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.model.data.Theater
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.BasketDataModel
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.domain.TicketsDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.utlis.Log
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class PurchaseSucceedViewModel @Inject constructor(private val dataModel: PurchaseDataModel, private val feedDataModel: FeedDataModel, private val userDataModel: UserDataModel, private val resources: ResourcesProvider, private val ticketsDataModel: TicketsDataModel, private val mBasketDataModel: BasketDataModel, private val authDataModel: AuthDataModel) : BaseViewModel{

    enum class IllustrationType {
        TICKETS, GLASSES, SCANNER, BASE
    }

    /**
     * Set only by setup; reading it before that throws because it is lateinit.
     */
    private lateinit var data: PurchaseData

    /**
     * Filled by getData.
     */
    lateinit var movie: Movie
    lateinit var showTime: ShowTime
    lateinit var theater: Theater

    fun setup(data: PurchaseData) {
        this.data = data
    }

    fun getPurchaseData() = data

    /**
     * Order matters: the first-ever purchase always gets TICKETS, and a 3D show gets GLASSES
     * before the scanner flag is checked. So the scanner hint stays pending until a non-3D
     * purchase. Example: a second purchase for a 3D show returns GLASSES and leaves
     * wasShownScanner false.
     */
    fun getIllustrationType(): IllustrationType {
        if (!dataModel.hasPurchases) {
            dataModel.hasPurchases = true
            return IllustrationType.TICKETS
        }
        val showFormat = showTime.format.toUpperCase()
        if (showFormat == "3D") {
            return IllustrationType.GLASSES
        }
        if (!dataModel.wasShownScanner) {
            dataModel.wasShownScanner = true
            return IllustrationType.SCANNER
        }
        return IllustrationType.BASE
    }

    /**
     * A missing showtime, movie or theater throws NullPointerException with a generic error text.
     * Showtime and theater are replaced by unmanaged copies through Realm's copyFromRealm, and
     * movie is kept as returned.
     */
    fun getData() {
        showTime = dataModel.showtime(data.showtimeId) ?: throw NullPointerException(resources.getString(R.string.error_something_wrong))
        showTime = showTime.realm.copyFromRealm(showTime)
        movie = dataModel.movie(data.movieId) ?: throw NullPointerException(resources.getString(R.string.error_something_wrong))
        theater = dataModel.theater(data.theaterId) ?: throw NullPointerException(resources.getString(R.string.error_something_wrong))
        theater = theater.realm.copyFromRealm(theater)
    }

    /**
     * Requires data.transaction to be set, otherwise the !! throws.
     */
    fun dateString(): String {
        val tran = data.transaction!!
        val today = Calendar.getInstance()
        val showTime = Calendar.getInstance()
        showTime.time = tran.showTimeDate

        // Only the week numbers are compared, and this picks between the same-week phrasing and
        // the plain weekday phrasing.
        val isSameWeek = today.get(Calendar.WEEK_OF_YEAR) == showTime.get(Calendar.WEEK_OF_YEAR)
        val weekDay = when(showTime.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY    -> if (isSameWeek) "цього понеділка"    else "у понеділок"
            Calendar.TUESDAY   -> if (isSameWeek) "цього вівторка"     else "у вівторок"
            Calendar.WEDNESDAY -> if (isSameWeek) "цієї середи"        else "у середу"
            Calendar.THURSDAY  -> if (isSameWeek) "цього четверга"     else "у четвер"
            Calendar.FRIDAY    -> if (isSameWeek) "цієї п’ятниці"      else "у п’ятницю"
            Calendar.SATURDAY  -> if (isSameWeek) "цієї суботи"        else "у суботу"
            Calendar.SUNDAY    -> if (isSameWeek) "цієї неділі"        else "у неділю"
            else               -> ""
        }

        // Uses the device locale. A show on the 5th at 19:30 gives the day number, the month name,
        // the literal "о" and "19:30".
        val date = SimpleDateFormat("d MMMM о HH:mm", Locale.getDefault()).format(tran.showTimeDate)
        return resources.getString(R.string.purchase_succeed_date_format, weekDay, date)
    }

    /**
     * Both reloads are fire-and-forget. The returned subscriptions are dropped, which is why the
     * lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    fun updateAfterComplete() {
        val transaction = data.transaction
        // Cancels the basket timeout for the finished transaction so it no longer counts down.
        if (transaction != null) {
            mBasketDataModel.cancelTimeoutTimer(transaction.id)
        }

        // Each reload is retried once. doOnError logs the first failure before the retry, and
        // onError logs the final one.
        ticketsDataModel.loadTickets(authDataModel.authTokenOrError(), true)!!
                .doOnError{ error -> Log.e(error) }
                .retry(1)
                .subscribeBy (
                        onError = { error -> Log.e(error) }
                )

        userDataModel.loadUser()
                .toObservable<Unit>()
                .doOnError{ error -> Log.e(error) }
                .retry(1)
                .subscribeBy (
                        onError = { error -> Log.e(error)}
                )
    }

    /**
     * Passes true to make the feed start over from its beginning.
     */
    fun setFeedToStart() {
        feedDataModel.setFeedToStart(true)
    }
}
