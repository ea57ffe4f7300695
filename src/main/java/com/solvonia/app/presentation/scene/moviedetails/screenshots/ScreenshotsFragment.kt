/*
 * Shows one movie's screenshots in a horizontal RecyclerView that snaps like a pager, with a row
 * of dots that marks the current photo. The movie id and start position come from newInstance or
 * the arguments. The adapter and the dots are built once the view exists. Each time scrolling
 * settles, the first visible position goes through photoScrollSubject to the bindUI subscription,
 * which repaints the dots.
 */
package com.solvonia.app.presentation.scene.moviedetails.screenshots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.carousel.ViewPagerSnapHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ScreenshotsFragment: BaseFragment() {

    lateinit var screenshotsPhotoList: RecyclerView
    @Inject
    lateinit var viewModel: ScreenshotsViewModel
    /**
     * Fed by the scroll listener and read only by the bindUI subscription; as a PublishSubject it
     * does not replay positions emitted while nothing is subscribed, such as while paused.
     */
    private val photoScrollSubject = PublishSubject.create<Int>()
    // we need to keep a reference to all views that represent the positions of the photos to loop over them and reset the selected state on scroll
    private val photoScrollPositionViewList = ArrayList<View>()
    /**
     * Index of the photo shown first and of the dot highlighted at start; 0 unless newInstance or
     * the arguments set it.
     */
    private var position: Int = 0
    private lateinit var movieId: String
    private val adapter = PhotoGalleryAdapter()

    companion object {
        private const val ARG_MOVIE_ID = "movie_id"
        private const val ARG_POSITION = "position"

        fun newInstance(movieId: String, pos: Int): ScreenshotsFragment {
            val args = Bundle()
            args.putString(ARG_MOVIE_ID, movieId)
            args.putInt(ARG_POSITION, pos)
            return ScreenshotsFragment().apply {
                arguments = args
                // Fields are set directly as well as in arguments; onCreate reads the arguments
                // back and keeps these values when a key is missing.
                this.movieId = movieId
                this.position = pos
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getString(ARG_MOVIE_ID)?.let { movieId = it }
        position = arguments?.getInt(ARG_POSITION, position) ?: position
        // Injection has to run before the viewModel call on the next line.
        Injector.presentationComponent().inject(this)
        val screenshots = viewModel.getScreenshots(movieId)
        adapter.setData(context, screenshots)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_detail_screenshots, container, false)
        screenshotsPhotoList = view.findViewById(R.id.screenshotsPhotoList)
        screenshotsPhotoList.scrollToPosition(position)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
        bindUI(disposable)
    }

    /**
     * Paints the dot whose list index equals the emitted position white and all others gray; with
     * 4 dots and position 2 only the third dot is white, and a position of -1 leaves every dot
     * gray.
     */
    override fun bindUI(disposable: CompositeDisposable) {
        disposable += photoScrollSubject.subscribeBy(
                onError = ::handleCriticalError,
                onNext =  { currentPhotoPosition ->
                    photoScrollPositionViewList.forEachIndexed { index, view ->
                        if(currentPhotoPosition != null && index == currentPhotoPosition) view.setBackgroundResource(R.drawable.ic_white_circle)
                        else view.setBackgroundResource(R.drawable.ic_gray_circle)
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        // True only after onPause disposed it, so the first resume does not subscribe twice; a
        // disposed CompositeDisposable cannot hold new subscriptions, hence the new one.
        if(disposable.isDisposed) {
            disposable = CompositeDisposable()
            bindUI(disposable)
        }
    }

    override fun onPause() {
        super.onPause()
        disposable.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun setupAdapter() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        screenshotsPhotoList.adapter = adapter
        screenshotsPhotoList.layoutManager = layoutManager
        screenshotsPhotoList.onFlingListener = null

        // pager-like horizontal snapping
        val helper = ViewPagerSnapHelper()
        helper.attachToRecyclerView(screenshotsPhotoList)

        val screenshots = viewModel.getScreenshots(movieId)
        adapter.setData(context, screenshots)

        // handle scroll indicator changes
        screenshotsPhotoList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) { //called either when user stopped dragging or auto scroll has been completed

                if(newState == RecyclerView.SCROLL_STATE_IDLE) { // finger is not down and auto scroll is stopped
                    val currentPhotoPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() // leftmost visible photo

                    photoScrollSubject.onNext(currentPhotoPosition)
                }
            }
        })
        setupPhotoScrollPositionLayout(adapter.itemCount, position)
        screenshotsPhotoList.scrollToPosition(position)
    }

    private fun setupPhotoScrollPositionLayout(numberOfScrollableViews: Int, selectedScrollIndex: Int) {
        photoScrollPositionViewList.clear()
        // view!! means this may only run after onCreateView has returned, as it does from
        // onViewCreated; clearing first keeps a repeat call from duplicating dots.
        view!!.findViewById<LinearLayout>(R.id.photoPositionsLayout).removeAllViews()

        // With fewer than two photos no dots are shown and the list stays empty, so scroll events
        // change nothing.
        if(numberOfScrollableViews < 2) return

        for (i in 1..numberOfScrollableViews) {
            val photoPositionItemView = View(context)
            view!!.findViewById<LinearLayout>(R.id.photoPositionsLayout).addView(photoPositionItemView)
            // The cast holds because addView without params gives the child
            // LinearLayout.LayoutParams.
            val params = photoPositionItemView.layoutParams as LinearLayout.LayoutParams
            val size = resources.getDimensionPixelSize(R.dimen.cinema_detail_photo_dot_size)
            params.rightMargin = resources.getDimensionPixelSize(R.dimen.cinema_detail_photo_dot_margin)
            params.width = size
            params.height = size
            photoPositionItemView.layoutParams = params

            // The loop counts from 1, so list index i - 1 matches adapter position i - 1; with
            // position 0 and 3 photos only the first dot is white.
            if (i == selectedScrollIndex + 1) photoPositionItemView.setBackgroundResource(R.drawable.ic_white_circle)
            else photoPositionItemView.setBackgroundResource(R.drawable.ic_gray_circle)

            photoScrollPositionViewList.add(photoPositionItemView)
        }
    }

}
