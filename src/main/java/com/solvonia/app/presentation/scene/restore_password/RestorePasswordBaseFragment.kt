/*
 * Base for restore-password screens: it injects a view model before creation and sets up a toolbar
 * whose title comes from an overridable hook and whose up arrow calls back through that view
 * model.
 */
package com.solvonia.app.presentation.scene.restore_password

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import javax.inject.Inject

open class RestorePasswordBaseFragment: BaseFragment() {

    @Inject
    lateinit var viewModel: RestorePasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so viewModel is assigned before the base class's
        // creation logic runs.
        Injector.presentationComponent().inject(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * Requires the host activity to be an AppCompatActivity; any other host throws
     * ClassCastException.
     */
    protected fun setupToolbar(toolbar: Toolbar){

        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = this@RestorePasswordBaseFragment.getTitle()
        }

        toolbar.setNavigationOnClickListener {
            viewModel.back()
        }

    }

    /**
     * Subclasses can override this to give the toolbar their own title.
     */
    protected open fun getTitle(): String {
        return getString(R.string.restore_password_title)
    }
}
