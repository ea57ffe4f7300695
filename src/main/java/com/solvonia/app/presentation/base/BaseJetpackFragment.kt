/*
 * Base Fragment that logs lifecycle steps, records screen resume and pause as Crashlytics key
 * events tagged by the concrete class, forwards permission results to a replaceable callback, and
 * routes errors. baseHandleError sorts a throwable by type into an info dialog, a jump to login,
 * the overridable handleLocalError, or handleCriticalError. showPermissionExtraDialog offers a
 * button that opens this app's system settings page.
 */
package com.solvonia.app.presentation.base

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solvonia.app.R
import com.solvonia.app.model.repository.remote.ApiException
import com.solvonia.app.model.repository.remote.AppException
import com.solvonia.app.model.repository.remote.AuthException
import com.solvonia.app.presentation.navigation.showLogin
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.CrashlyticsApp
import com.solvonia.app.presentation.utlis.extensions.getAppTag
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.showCriticalDialog
import com.solvonia.app.presentation.utlis.extensions.showInfoDialog

abstract class BaseJetpackFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    override fun onResume() {
        super.onResume()
        CrashlyticsApp.keyEvent("SCREEN_RESUME", String.getAppTag(this::class))
    }

    override fun onPause() {
        CrashlyticsApp.keyEvent("SCREEN_PAUSE", String.getAppTag(this::class))
        super.onPause()
        hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("onCreate " + String.getAppTag(this::class))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("onCreateView " + String.getAppTag(this::class))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        Log.d("onDestroyView " + String.getAppTag(this::class))
        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.d("onDestroy " + String.getAppTag(this::class))
        super.onDestroy()
    }

    /**
     * Single slot: setting it replaces any earlier callback, and while it is null, permission
     * results are dropped.
     */
    var requestPermissionListener: ((Int, Array<out String>, IntArray) -> Unit)? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        requestPermissionListener?.invoke(requestCode, permissions, grantResults)
    }

    fun showPermissionExtraDialog(description: String) {
        showDialogOK(description,
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    // The positive button opens the system details screen for this app's package,
                    // and the negative button only cancels the dialog.
                    DialogInterface.BUTTON_POSITIVE ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:${context?.packageName}")
                            )
                        )
                    DialogInterface.BUTTON_NEGATIVE -> dialog.cancel()
                }
            }
        )
    }

    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        // context!! throws when the fragment is not attached, so this must run only while
        // attached.
        val alertDialog =
            AlertDialog.Builder(context!!)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()

        // Dialog buttons exist only once the dialog is shown, so both are tinted with the primary
        // color from the show listener.
        alertDialog.setOnShowListener {
            val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
            val button2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            button2.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
        }

        alertDialog.show()
    }

    companion object {
        /**Denies the return tickets operation (by api).*/
        private const val DENY_RETURN_TICKETS_CODE = -3
    }

    open fun baseHandleError(throwable: Throwable) {
        Log.e(throwable)
        // The checks run in this order, so a throwable matching an earlier type never reaches a
        // later branch. An ApiException whose code is null or differs from
        // DENY_RETURN_TICKETS_CODE is only logged.
        if (throwable is ApiException) {
            if (throwable.code != null && throwable.code == DENY_RETURN_TICKETS_CODE) {
                showInfoDialog(R.string.return_tickets_dialog_message)
            }
        } else if (throwable is AuthException) {
            // Authentication failures send the user to the login screen through the injected
            // navigation manager.
            Injector.modelComponent().navigationManager().showLogin()
        } else if (throwable is AppException) {
            // The default handleLocalError does nothing, so these errors are only logged unless a
            // subclass overrides it.
            handleLocalError(throwable)
        } else {
            // Any throwable outside the three known types ends in the critical dialog.
            handleCriticalError(throwable)
        }
    }

    /**
     * Open so subclasses can replace the generic critical dialog. It logs through the app logger
     * and prints the stack trace before showing the dialog.
     */
    open fun handleCriticalError(throwable: Throwable) {
        Log.e(throwable)
        throwable.printStackTrace()
        showCriticalDialog()
    }

    /**
     * Override to change logic.
     * Add here actual error logic.
     */
    open fun handleLocalError(exception: Exception) {
        //not implemented
    }
}
