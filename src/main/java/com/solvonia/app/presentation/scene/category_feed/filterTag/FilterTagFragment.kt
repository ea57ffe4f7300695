/*
 * Shows a filter-tag picker whose target comes from a FilterDestinationUI rebuilt from the
 * fragment arguments. For the Main destination, onCreate first builds the main filter list from
 * all tags. bindUI then loads the tag list through the view model and records the starting
 * selection with saveStartFilter before feeding the adapter. Item clicks replace a temporary
 * selection and animate the confirm button whenever it differs from the start. Confirm saves that
 * selection, clear deletes the filter, and close only navigates back. After the first layout pass,
 * the panel's height is capped to the window.
 */
package com.solvonia.app.presentation.scene.category_feed.filterTag

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.ShowTimeButton
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI
import com.solvonia.app.presentation.utlis.UIModel.Type
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class FilterTagFragment : BaseFragment(R.layout.fragment_main_feed_filter) {

    @Inject
    lateinit var mViewModel: FilterTagViewModel

    /**
     * Rebuilds the destination from the arguments. TAG_KEY must be present, as newInstance
     * guarantees, while MOVIE_ID is absent for destinations other than Details.
     */
    private val tagKey: FilterDestinationUI by lazy {
        FilterDestinationUI.factory(
            arguments?.getString(TAG_KEY)!!,
            arguments?.getString(MOVIE_ID)
        )
    }

    companion object {
        var TAG_KEY = "TAG_KEY"
        var MOVIE_ID = "MOVIE_ID"
        /**
         * Writes the destination's stringValue under TAG_KEY and, only for Details, its id under
         * MOVIE_ID, which is the pair that tagKey reads back through factory.
         */
        fun newInstance(destinationKey: FilterDestinationUI): FilterTagFragment {
            return FilterTagFragment().apply {
                arguments = Bundle().apply {
                    putString(TAG_KEY, destinationKey.stringValue)
                    if (destinationKey is FilterDestinationUI.Details) {
                        putString(MOVIE_ID, destinationKey.id)
                    }
                }
            }
        }
    }

    private val mFilterAdapter = FilterTagAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so mViewModel is assigned before anything later
        // in onCreate uses it.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)


        setOnBackAction {
            mViewModel.onBack()
        }

        // Only the Main destination builds its list here. The emitted value is ignored, because
        // the work happens inside the transformer from createAndGetMainFilterList, and getAllTags
        // runs lazily inside fromCallable.
        if (tagKey is FilterDestinationUI.Main) {
            dataDisposable += Observable.fromCallable { mViewModel.getAllTags(context!!) }
                .compose(mViewModel.createAndGetMainFilterList(tagKey))
                .subscribeBy(onError = { Log.e(it) }, onNext = { })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireView().findViewById<ShowTimeButton>(R.id.chooseFilter)).setRotateButton(
            requireView().findViewById(R.id.closeChooseFilter),
            true,
            500
        )

        // Details destinations hide the clear button, so only confirm and close remain there.
        if (tagKey is FilterDestinationUI.Details) {
            requireView().findViewById<Button>(R.id.clearButton).visibility = View.GONE
        }
        setupFilterAdapter()

        // The height limit is applied after the base class has handled the view.
        super.onViewCreated(view, savedInstanceState)
        (filterRecyclerSize())
    }

    private fun setupFilterAdapter() {
        val manager = FlowLayoutManager()

        // Auto-measure lets the flow layout size the list to its content, so the posted height
        // check in filterRecyclerSize sees the real content height.
        manager.setAutoMeasureEnabled(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mFilterAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
    }

    private fun filterRecyclerSize() {
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val display = wm.defaultDisplay

        val size = Point()
        display.getSize(size)

        // The display height less 20 pixels becomes the panel's maximum height, so a 1920-pixel
        // display gives 1900.
        val windowHeight = size.y - 20

        (requireView().findViewById<ConstraintLayout>(R.id.layout)).maxHeight = windowHeight

        // Once laid out, shrink the list so the header and divider still fit on screen
        requireView().findViewById<RecyclerView>(R.id.recyclerView).post {
            // The check runs in post, after layout, so the measured height is known. Only a list
            // at least as tall as the limit gets resized.
            if (requireView().findViewById<RecyclerView>(R.id.recyclerView).height >= windowHeight) {
                val recyclerViewParams =
                    (requireView().findViewById<RecyclerView>(R.id.recyclerView)).layoutParams as ConstraintLayout.LayoutParams
                val imageViewParams =
                    (requireView().findViewById<ImageView>(R.id.imageView)).layoutParams as ConstraintLayout.LayoutParams
                val dividerParams =
                    (requireView().findViewById<View>(R.id.divider)).layoutParams as ConstraintLayout.LayoutParams
                // The list gets whatever space is left after the header image and both top
                // margins. For example, 1900 − 100 − 24 − 16 gives 1760.
                recyclerViewParams.height =
                    windowHeight - (requireView().findViewById<ImageView>(R.id.imageView)).height - imageViewParams.topMargin - dividerParams.topMargin

                requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutParams = recyclerViewParams
            }
        }
    }

    override fun bindUI(disposable: CompositeDisposable) {

        // saveStartFilter stores startSelectFilterItems before onNext runs. The confirm button
        // animates only when the emitted value differs from that starting selection.
        disposable += mViewModel.getFilterListByTag(tagKey, Type.FILTER_TAG_LIST)
            .compose(mViewModel.saveStartFilter())
            .subscribeBy(onError = { handleCriticalError(it) },
                onComplete = {},
                onNext = {
                    mFilterAdapter.setData(it.value)
                    (requireView().findViewById<ShowTimeButton>(R.id.chooseFilter)).animButton(
                        (it.value?.equals(mViewModel.startSelectFilterItems!!) == false)
                    )
                })


        // Closing resets the confirm button and leaves without saving anything.
        disposable +=
            (requireView().findViewById<ImageButton>(R.id.closeChooseFilter)).clicks()
                .subscribeBy(onError = { Log.e(it) },
                    onNext = {
                        (requireView().findViewById<ShowTimeButton>(R.id.chooseFilter)).animButton(false)
                        navigationManager.back()

                    })

        // Clearing removes this destination's filter and navigates back.
        disposable +=
            (requireView().findViewById<Button>(R.id.clearButton)).clicks()
                .subscribeBy(onError = { handleCriticalError(it) },
                    onNext = {
                        (requireView().findViewById<ShowTimeButton>(R.id.chooseFilter)).animButton(false)
                        mViewModel.deleteFilter(tagKey)
                        navigationManager.back()
                    })

        // Confirming commits the temporary selection that item clicks stored, then navigates back.
        disposable +=
            (requireView().findViewById<ShowTimeButton>(R.id.chooseFilter)).clicks()
                .subscribeBy(onError = { handleCriticalError(it) },
                    onNext = {
                        (requireView().findViewById<ShowTimeButton>(R.id.chooseFilter)).animButton(false)
                        mViewModel.saveFilter(mViewModel.tempSelectFilterItems!!)
                        navigationManager.back()
                    })
        // Each click replaces the temporary selection. The button animates in while the selection
        // differs from the start and out once it matches again.
        disposable += mFilterAdapter.onItemClicks()
            .subscribeBy(onError = { Log.e(it) },
                onNext = {
                    mViewModel.tempSelectFilterItems = it
                    (requireView().findViewById<ShowTimeButton>(R.id.chooseFilter)).animButton(
                        (mViewModel.tempSelectFilterItems!! != mViewModel.startSelectFilterItems!!)
                    )
                })
    }
}
