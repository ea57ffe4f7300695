/*
 * Shows a screen with a support button and a list of debug actions, and passes each tap to a view
 * model fetched from the Dagger injector. onCreate obtains the view model and onViewCreated wires
 * the toolbar, list and LiveData observers. onResume creates a CompositeDisposable and onPause
 * disposes it, so it lives only while the fragment is resumed.
 */
package com.solvonia.app.presentation.scene.demoTest

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app._refactored.common.presentation.widgets.recyclerView.applyDiffUtil
import com.solvonia.app.presentation.base.BaseJetpackFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.scene.demoTest.listDebugActions.DebugActionViewHolder
import com.solvonia.app.presentation.scene.demoTest.listDebugActions.DebugActionsAdapter
import com.solvonia.app.presentation.scene.demoTest.models.DebugActionUiModel
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.dagger.Injector

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable

class DemoTestFragment :
    BaseJetpackFragment(R.layout.fragment_demo_test) {
    companion object {
        fun newInstance(): DemoTestFragment {
            return DemoTestFragment()

        }
    }


    /**
     * Assigned only in onResume, so onPause depends on onResume having run first; a disposed
     * CompositeDisposable cannot be reused, which is why each resume creates a new one.
     */
    private lateinit var disposables: CompositeDisposable
    lateinit var mViewModel: DemoTestViewModel
    private val mActionsAdapter = DebugActionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores modelClass and always returns the injector's DemoTestViewModel.
        // ViewModelProvider calls it only when no cached instance exists for this fragment, so the
        // same view model survives configuration changes.
        mViewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return Injector.presentationComponent().demoTestViewModel() as T
                }
            }
        )
            .get(
                DemoTestViewModel::class.java)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
    }

    override fun onResume() {
        super.onResume()
        disposables =
            CompositeDisposable() // Create a new CompositeDisposable instance to manage subscriptions
    }

    /**
     * Disposal happens before super.onPause so subscriptions stop while the fragment is still in
     * its resumed teardown.
     */
    override fun onPause() {
        disposables.dispose()
        super.onPause()
    }

    private fun initUI() {
        setupToolbar()

        // Adds the status bar inset height as top padding, so the toolbar content sits below the
        // status bar.
        Insetter.builder()
            .paddingTop(
                windowInsetTypesOf(statusBars = true),
            )
            .applyToView(requireView().findViewById<Toolbar>(R.id.toolbar))

        requireView().findViewById<AppButton>(R.id.navToSupportButton).setOnClickListener {
            mViewModel.onNavToSupportClick()
        }

        requireView().findViewById<RecyclerView>(R.id.rvDebugActions).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvDebugActions).adapter = mActionsAdapter

        // Each row click goes through this contract to the view model; the adapter holds no click
        // logic itself.
        mActionsAdapter.contractDebugAction = object : DebugActionViewHolder.Contract{
            override fun onItemClick(item: DebugActionUiModel) {
                mViewModel.onDebugActionClick(item)
            }
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Each
        // emitted list is diffed against the adapter's current items.
        mViewModel.debugList().observe(viewLifecycleOwner) {
            mActionsAdapter.applyDiffUtil(it)
        }

        // The event is only consumed; its content is not acted upon
        mViewModel.event1().observe(viewLifecycleOwner, Observer {
            it.contentIfNotHandled?.let {
                return@Observer
            }
        })

    }


    /**
     * Casting to AppCompatActivity throws if the fragment is hosted by any other activity type.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))

        val toolbar: ActionBar? = (activity as AppCompatActivity).supportActionBar
        toolbar?.setDisplayHomeAsUpEnabled(true)
        // Up navigation is routed to the view model's onBack rather than handled by the activity.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            mViewModel.onBack()
        }
        setLightNavigationIcon(requireView().findViewById<Toolbar>(R.id.toolbar))
    }



    private fun initDebugActions() {

    }

}
