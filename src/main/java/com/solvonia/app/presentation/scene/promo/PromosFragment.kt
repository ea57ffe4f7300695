/*
 * Shows promos as a horizontal carousel, or an empty layout when the view model has none.
 * Injection runs before super.onCreate, so the view model is set before any base lifecycle code.
 * onViewCreated wires up the toolbar and the list before calling super, then pads the toolbar by
 * the status bar inset. Promo data is read synchronously, so bindUI has no subscriptions.
 */
package com.solvonia.app.presentation.scene.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.carousel.CarouselLayoutManager
import com.solvonia.app.presentation.base.view.carousel.ViewPagerSnapHelper
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_promo.*
import javax.inject.Inject

class PromosFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: PromosViewModel

    val adapter = PromosAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_promo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupToolbar()

        setupAdapter()
        super.onViewCreated(view, savedInstanceState)

        // keep the toolbar below the status bar
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)
    }

    override fun bindUI(disposable: CompositeDisposable) {

    }

    /**
     * The cast throws ClassCastException if the host activity is not an AppCompatActivity. The
     * navigation click goes to viewModel.back.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar.apply {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.title = getString(R.string.nav_drawer_item_promo)
        }
        toolbar.setNavigationOnClickListener { viewModel.back() }
        setLightNavigationIcon(toolbar)
    }

    private fun setupAdapter() {
        // With an empty array the adapter and layout manager are never attached, and only
        // emptyLayout is shown.
        if (viewModel.promos().isNotEmpty()) {
            promosList.adapter = adapter
            // context!! holds here because onViewCreated runs while the fragment is attached.
            promosList.layoutManager = CarouselLayoutManager(context!!, itemMargin = 12f, centerItems = true).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            ViewPagerSnapHelper(300).attachToRecyclerView(promosList)
            // Data is set last, after the layout manager and snap helper are attached to the list.
            adapter.setData(viewModel.promos())
        }
        else emptyLayout.visibility = View.VISIBLE
    }
}
