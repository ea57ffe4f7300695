/*
 * Lists all show times of one movie in a two-column grid. Optionally, it keeps only sessions whose
 * vacant-to-all-seats ratio is at least `filterRatio`. `newInstance` stores both arguments in the
 * bundle, and the view model is injected in `onCreate`. `onViewCreated` reads the movie
 * synchronously from the view model, wires the adapter, maps the filtered sessions into entries
 * and sets up the toolbar. `bindUI` routes item clicks through `viewModel.selectShowTime`.
 */
package com.solvonia.app.presentation.scene.moviedetails.all_sessions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.SessionsAdapter
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class AllSessionsFragment : BaseFragment() {

    companion object {
        private const val MOVIE_ID = "MOVIE_ID"

        private const val FILTER_RATIO = "FILTER_RATIO"

        /**
         * A ratio of 0 disables filtering in practice: every session with a non-negative ratio
         * passes, and the title and description are hidden.
         */
        fun newInstance(movieId: String, filterRatio: Float = 0f) =
            AllSessionsFragment().apply {
                arguments = Bundle().apply {
                    putString(MOVIE_ID, movieId)
                    putFloat(FILTER_RATIO, filterRatio)
                }
            }
    }

    private val adapter = SessionsAdapter()

    /**
     * Throws if the fragment was created without the bundle built by `newInstance`.
     */
    private val movieId: String by lazy { arguments?.getString(MOVIE_ID)!! }

    private val filterRatio: Float by lazy { arguments?.getFloat(FILTER_RATIO)!! }

    @Inject
    lateinit var viewModel: AllSessionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before `super.onCreate`, so `viewModel` is already set for any base-class
        // code that runs from there on.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_all_sessions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val movie = viewModel.getMovieDescription(movieId)
        // Must run here or later, because `initSessionsAdapter` reaches the views through `view?`;
        // before the view exists, those calls do nothing.
        initSessionsAdapter()
        // When `feedTheaterID` returns null, the theater button keeps its layout text.
        viewModel.feedTheaterID()?.let { view.findViewById<AppTextView>(R.id.theaterButton).text = it.name }
        if (filterRatio <= 0f) view.findViewById<TextView>(R.id.title).visibility = View.GONE
        else view.findViewById<TextView>(R.id.title).visibility = View.VISIBLE
        if (filterRatio <= 0f) view.findViewById<TextView>(R.id.description).visibility = View.GONE
        else view.findViewById<TextView>(R.id.description).visibility = View.VISIBLE
        // With `filterRatio` 0.3, a session at 0.5 is kept and one at 0.2 is dropped. Null
        // `showTimes` passes null on to `mapAllSessions`.
        val sessions = movie.showTimes?.filter { filterRatio <= it.vacantToAllSeatsRatio }
        val entries = viewModel.mapAllSessions(sessions)
        adapter.setData(entries)
        setupToolbar(movie.name)
        // Adds the status-bar height as the toolbar's top margin.
        Insetter.builder()
            .marginTop(windowInsetTypesOf(statusBars = true))
            .applyToView(view.findViewById<Toolbar>(R.id.toolbar))
    }

    private fun initSessionsAdapter() {
        val layoutManager = GridLayoutManager(context, 2)
        adapter.init(layoutManager)
        view?.findViewById<RecyclerView>(R.id.allSessions)?.setHasFixedSize(true)
        view?.findViewById<RecyclerView>(R.id.allSessions)?.setItemViewCacheSize(100)
        view?.findViewById<RecyclerView>(R.id.allSessions)?.isDrawingCacheEnabled = true
        view?.findViewById<RecyclerView>(R.id.allSessions)?.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        view?.findViewById<RecyclerView>(R.id.allSessions)?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.allSessions)?.adapter = adapter
        // Headers take both spans and every other entry takes one span: a header at position 0
        // fills the row, and positions 1 and 2 sit side by side.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isHeader(position)) layoutManager.spanCount else 1
            }
        }
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // The subscription lives in the disposable container handed in by `BaseFragment`. Errors
        // from the view model's transformer go to `handleCriticalError`.
        disposable += adapter.onItemClicks()
            .compose(viewModel.selectShowTime(movieId))
            .subscribeBy(onError = ::handleCriticalError)
    }

    private fun setupToolbar(title: String?) {
        // Throws if the fragment is detached or the host is not an `AppCompatActivity`.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))
        val actionBar = activity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = title
        // The toolbar's up arrow delegates navigation to `viewModel.back` instead of the
        // activity's default handling.
        view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            viewModel.back()
        }
        view?.findViewById<Toolbar>(R.id.toolbar)?.let { setLightNavigationIcon(it) }
    }
}
