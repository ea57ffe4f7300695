/*
 * Shows the add-card screen: it inflates the layout, installs the layout's toolbar as the
 * activity's action bar with an up arrow and the credit-cards title, and sends the navigation
 * click to the view model's back(). Injection runs before super.onCreate, so the lateinit view
 * model is set before any view callback uses it.
 */
package com.solvonia.app.presentation.scene.payment_cards.add_new_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class AddNewCardFragment : BaseFragment() {

    /**
     * Filled by the presentation component in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: AddNewCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_new_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        super.onViewCreated(view, savedInstanceState)
        // Adds the status-bar inset as a top margin on the toolbar, so the toolbar sits below the
        // status bar.
        Insetter.builder().marginTop(windowInsetTypesOf(statusBars = true)).applyToView(requireView().findViewById<Toolbar>(R.id.toolbar))
    }

    /**
     * The cast needs the host to be an AppCompatActivity and throws ClassCastException otherwise.
     * This must run after onCreateView, because requireView() throws while the fragment has no
     * view.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.nav_drawer_item_credit_cards)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            viewModel.back()
        }
        setLightNavigationIcon(requireView().findViewById(R.id.toolbar))
    }

    override fun bindUI(disposable: CompositeDisposable) {

    }
}
