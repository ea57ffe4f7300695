/*
 * Shows an info dialog with the grace-period-ends text; dismissing it either cancels a pending
 * basket task or navigates back to the movie details screen.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

import com.solvonia.app.R
import com.solvonia.app.model.domain.BasketDataModelImpl
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.showInfoDialog
import com.solvonia.app.presentation.utlis.runLifecycleAware

private class StartTimerGracePeriodDialog(
    private val fragment: ShowTimePurchaseFragment
) : () -> Unit {
    override fun invoke() {
        val description = fragment.resources.getString(R.string.purchase_grace_period_ends)
        fragment.showInfoDialog(
            message = description,
            onDismiss = {
                // Pending basket tasks are cancelled first; only then the user is sent back
                val basket = BasketDataModelImpl.instance()
                if (basket?.hasPendingTasks() == true) {
                    // Only the first task is cancelled per dismissal, and no navigation happens in
                    // this branch.
                    basket.cancelFirst()
                } else {
                    // Reached when instance() returns null or the basket has no pending tasks.
                    runLifecycleAware {
                        Log.d("SellingTimeout runLifecycleAware")
                        fragment.navigationManager.backTo(MovieDetailsFragment::class)
                    }
                }
            }
        )
    }
}
