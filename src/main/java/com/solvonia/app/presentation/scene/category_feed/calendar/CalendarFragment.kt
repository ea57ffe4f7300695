/*
 * Lets the user pick a date and an hour range for a feed filter, or only an hour range when the
 * destination is not the main feed. The destination parsed from the arguments decides the layout
 * in onViewCreated. The view model holds the current, starting and selected values. In bindUI, Rx
 * streams from the clear, save and close buttons, the calendar grid and the time bar are added to
 * the passed CompositeDisposable. Saving and clearing both go through the view model with the same
 * destination and then navigate back.
 */
package com.solvonia.app.presentation.scene.category_feed.calendar

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.rangeBar.changes
import com.solvonia.app.presentation.scene.category_feed.filterTag.FilterTagFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.FilterDateRangeUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI
import com.solvonia.app.presentation.utlis.UIModel.FilterTimeRangeUIModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.fragment_calendar.view.*

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class CalendarFragment : BaseFragment(R.layout.fragment_calendar) {

    @Inject
    lateinit var mViewModel: CalendarViewModel

    /**
     * Stays null unless the destination is Main, which is how bindUI skips the calendar streams
     * for other destinations; layout below is likewise only initialized in that branch.
     */
    private var mAdapter: CalendarAdapter? = null
    private lateinit var layout: GridLayoutManager

    /**
     * Parsed once on first access; the non-null assertion throws if the arguments lack the TAG_KEY
     * string, while the movie id may be absent.
     */
    private val tagKey by lazy {
        FilterDestinationUI.factory(arguments?.getString(TAG_KEY)!!,arguments?.getString(MOVIE_ID))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called before the time bar reads mViewModel.selectedTime, so the view model already
        // knows which destination's filter is being edited.
        mViewModel.currentFilter(tagKey)

        // Seventeen marks: null at both ends, and hours 11 through 25 converted to milliseconds,
        // so 11 becomes 39,600,000 and 25, past midnight, becomes 90,000,000.
        requireView().timeRangBar.setValuesMarkTextArray( listOf(null,11L,12L,13L,14L,15L,16L,17L,18L,19L,20L,21L,22L,23L,24L,25L,null)
            .map{it?.let { TimeUnit.HOURS.toMillis(it) } }.toList())
        requireView().timeRangBar.setValue(mViewModel.selectedTime?.since, mViewModel.selectedTime?.till)

        requireView().saveDateFilter.setRotateButton(requireView().closeChooseFilter, true, 500)


        if (tagKey is FilterDestinationUI.Main){
            requireView().title.text = resources.getText(R.string.feed_calendar)
            requireView().clearButton.text = resources.getText(R.string.feed_calendar_clear)
            requireView().calendarGroup.visibility = View.VISIBLE

            // The row height is taken from the screen width first, then the layout manager takes
            // the adapter's column count and span lookup.
            mAdapter = CalendarAdapter(rowHeight())
            layout = GridLayoutManager(context, mAdapter!!.columnsCount())
            layout.spanSizeLookup = mAdapter!!.spanSizeLookup
            requireView().recyclerView.adapter = mAdapter
            requireView().recyclerView.layoutManager = layout
            setupWeekdays()
        }else{
            requireView().title.text = resources.getText(R.string.details_time_filter)
            requireView().clearButton.text = resources.getText(R.string.detail_time_filter_clear)
            requireView().calendarGroup.visibility = View.GONE
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mViewModel is set by the time the back action
        // that calls onBack is registered.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setOnBackAction { mViewModel.onBack() }
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Clearing removes the filters for this destination and navigates back at once.
        disposable += requireView().clearButton.clicks()
            .subscribeBy(
                onError = {},
                onNext = {
                    mViewModel.deleteFilters(tagKey)
                    navigationManager.back()
                }
            )

        // Only present for Main; combining the available dates with the selected range refreshes
        // the grid whenever either changes, passing only the start of the range as the selected
        // day.
        mAdapter?.let { calendarAdapter ->
            disposable += Observable.combineLatest(
                mViewModel.availableDates(),
                mViewModel.selectedDateObservable(),
                BiFunction { availableDates: List<Date>, selectedDate: Opt<FilterDateRangeUIModel> -> Pair(availableDates, selectedDate) }
            ).subscribeBy(
                onError = {},
                onNext = {
                    calendarAdapter.setData(it.first, it.second.value?.since)
                }
            )

            // A tap picks a single day, so the stored range starts and ends on the same date.
            disposable += calendarAdapter.onItemClicks().subscribeBy(
                onError = { Log.e(it) },
                onNext = {
                    mViewModel.selectedDate = FilterDateRangeUIModel(it,it)
                }
            )

        }
        // Each change of the time bar is passed through the view model's saveTimeRange
        // transformer; this subscription only keeps that chain running and logs its errors.
        disposable += requireView().timeRangBar.changes().compose(mViewModel.saveTimeRange()).subscribeBy(
            onError = { Log.e(it) },
            onNext = {}
        )

        // The save button is shown only while the selection differs from the starting filter
        disposable += Observable.combineLatest(
                mViewModel.selectedDateObservable(),
                mViewModel.selectedTimeObservable(),
                BiFunction { newDate: Opt<FilterDateRangeUIModel>, newTime: Opt<FilterTimeRangeUIModel> ->
                    !((newDate.value?.equals(mViewModel.startDate) ?: true) && (newTime.value?.equals(mViewModel.startTime) ?: true))
                })
            .subscribeBy(
            onError = { Log.e(it) },
            onNext = {
                requireView().saveDateFilter.animButton(it)
            }
        )

        // withLatestFrom drops a click until both the date and time observables have emitted; an
        // empty Opt passes a null for that part to saveFilter.
        disposable += requireView().saveDateFilter.clicks()
            .withLatestFrom(
                mViewModel.selectedDateObservable(),
                mViewModel.selectedTimeObservable(),
                Function3{  _: Unit, newDate: Opt<FilterDateRangeUIModel>, newTime: Opt<FilterTimeRangeUIModel> ->
                        Pair(newDate, newTime)
                })
            .subscribeBy(
            onError = { handleCriticalError(it) },
            onNext = {
                requireView().saveDateFilter.animButton(false)
                mViewModel.saveFilter(tagKey,it.first.value,it.second.value)
                navigationManager.back()
            }
        )

        // Closing only hides the save button and navigates back, without calling saveFilter.
        disposable += requireView().closeChooseFilter.clicks()
            .subscribeBy(
                onError = { Log.e(it) },
                onNext = {
                    requireView().saveDateFilter.animButton(false)
                    navigationManager.back()
                }
            )
    }


    private fun rowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)

        // Seven columns share the screen width left after the recycler's horizontal padding; for a
        // 1080-pixel screen with 16 pixels each side, (1080 - 32) / 7 gives 149 after integer
        // division.
        return (displayMetrics.widthPixels - requireView().recyclerView.paddingStart - requireView().recyclerView.paddingEnd) / 7
    }

    private fun setupWeekdays() {
        val calendar = Calendar.getInstance()
        val maximumWeekdays = calendar.getActualMaximum(Calendar.DAY_OF_WEEK)
        for (i in 0..<maximumWeekdays) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the modulo wraps around from the locale's
            // first day; with Monday (2) first, i = 0 gives 2 and i = 6 gives (2 + 6 - 1) % 7 + 1
            // = 1, Sunday.
            calendar[Calendar.DAY_OF_WEEK] = (calendar.firstDayOfWeek + i - 1) % maximumWeekdays + 1
            (LayoutInflater.from(context).inflate(R.layout.item_calendar_weekday, requireView().weekdaysView, false) as TextView)
                .apply {
                    text =
                        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
                            .uppercase(Locale.getDefault())
                    // Inflating against weekdaysView without attaching lets it build the label's
                    // layout params, and the label is then added here in weekday order.
                    requireView().weekdaysView.addView(this)
                }
        }
    }

    companion object {
        var TAG_KEY= "TAG_KEY"
        var MOVIE_ID= "MOVIE_ID"

        /**
         * The destination's stringValue is stored under FilterTagFragment's key names, and a movie
         * id is added only for a Details destination.
         */
        fun newInstance(destinationKey: FilterDestinationUI): CalendarFragment {

            return CalendarFragment().apply {
                arguments = Bundle().apply {
                    putString(FilterTagFragment.TAG_KEY, destinationKey.stringValue)

                    if (destinationKey is FilterDestinationUI.Details)
                        putString(FilterTagFragment.MOVIE_ID, destinationKey.id);
                }
            }
        }
    }
}
