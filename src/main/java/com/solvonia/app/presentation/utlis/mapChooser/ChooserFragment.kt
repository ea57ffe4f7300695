/*
 * Shows installed map apps in a five-column grid and opens the app the user taps at the given
 * coordinates. newInstance stores the latitude and longitude as arguments. Lazy fields read them
 * back, build ShowMapUtils and query the app list on first use. onViewCreated fills the grid.
 * bindUI turns each adapter tap into an activity start, using the intent from configIntent.
 */
package com.solvonia.app.presentation.utlis.mapChooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.fragment_chooser.*

class ChooserFragment : BaseFragment() {

    private val adapter = ChooserAdapter()
    // Bundle.getDouble returns 0.0 for a missing key, so this is null only when the fragment has
    // no arguments at all.
    private val lat: Double? by lazy { arguments?.getDouble(LAT) }
    private val lon: Double? by lazy { arguments?.getDouble(LON) }
    // Built on first access, which needs an attached context and both coordinates; otherwise `!!`
    // throws NullPointerException.
    private val showRoutUtils by lazy { ShowMapUtils(context!!, lat!!, lon!!) }
    // Queried once per fragment instance and then cached, so apps installed later do not appear
    // until a new instance is made.
    private val listChooser by lazy { showRoutUtils.getResolveInfoList() }

    companion object {
        var LAT = "LAT"
        var LON = "LON"

        /**
         * Writes the keys that the lazy lat and lon fields read back.
         */
        fun newInstance(lat: Double, lon: Double) = ChooserFragment().also {
            it.arguments = Bundle().also {
                it.putDouble(LAT, lat)
                it.putDouble(LON, lon)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's onCreate.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chooser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is filled and attached before super.onViewCreated runs.
        setupFilterAdapter()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupFilterAdapter() {
        adapter.setData(listChooser)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(context, 5)
    }


    override fun bindUI(disposable: CompositeDisposable) {
        // The subscription goes into the supplied container. If the fragment has no context when a
        // tap arrives, the tap is ignored.
        disposable += adapter.clicks()
            .subscribeBy(onError = this::baseHandleError, onNext = {
                context?.startActivity(showRoutUtils.configIntent(it))
            })
    }
}
