/*
 * Hosts FooBarViewModel. It gets the view model in onCreate and, once the view exists, forwards
 * taps on btnAction to onExampleClick.
 */
package com.solvonia.app.presentation.scene.demoTest

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.solvonia.app.R
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppTextView

class FooBarFragment : BaseFragment(R.layout.fragment_foo_bar) {

    companion object {
        fun newInstance() = FooBarFragment()
    }

    /**
     * Assigned in onCreate, which runs before onViewCreated, so the click listener always finds it
     * set.
     */
    lateinit var mViewModel: FooBarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProviders.of(this).get(FooBarViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppTextView>(R.id.btnAction).setOnClickListener { mViewModel.onExampleClick() }
    }


}
