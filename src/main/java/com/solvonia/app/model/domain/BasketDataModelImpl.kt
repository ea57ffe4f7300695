/*
 * Tracks one timeout task per transaction id in a concurrent map, all run by a single
 * java.util.Timer. A task that fires posts an action that cancels the purchase and navigates back
 * to MovieDetailsFragment, then drops its own map entry. Rescheduling an id cancels the earlier
 * task first. The latest constructed instance is reachable through instance().
 */
package com.solvonia.app.model.domain

import com.solvonia.app.model.data.Transaction
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.TempUtils
import io.reactivex.rxkotlin.subscribeBy
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class BasketDataModelImpl @Inject constructor(
    private val mNavigationManager: NavigationManager,
    private val mPurchaseDataModel: PurchaseDataModel,
    private val mTempUtils: TempUtils
) : BasketDataModel {
    companion object {
        /**
         * 15 × 60 × 1000 = 900,000 ms, or 15 minutes.
         */
        const val TRANSACTION_TIMEOUT_MS: Long = 15 * 60 * 1000

        private var mInstance: BasketDataModelImpl? = null

        fun instance(): BasketDataModelImpl? {
            return mInstance
        }
    }

    private var mTasks: ConcurrentHashMap<String, TimerTask>
    private val mTimer: Timer

    init {
        Log.d("BasketDataModelImpl init ${this.hashCode()}")
        // Each construction overwrites the static, so instance() returns the newest object, or
        // null before any is built.
        mInstance = this
        mTasks = ConcurrentHashMap<String, TimerTask>()
        mTimer = Timer()
    }

    override fun scheduleTimeoutTimer(transaction: Transaction, respectPrevious: Boolean) {
        Log.d("BasketDataModelImpl scheduleTimeoutTimer id: ${transaction.id}")
        val existingTask = mTasks[transaction.id]
        if (existingTask != null) {
            existingTask.cancel()
        }

        val task = object : TimerTask() {
            // Runs on the Timer's background thread; the purchase cancel and the navigation are
            // handed to postLifecycleAwareAction.
            override fun run() {
                Log.d("BasketDataModelImpl Timer done! -> navigate to seats selection")
                mTempUtils.postLifecycleAwareAction {
                    Log.d("BasketDataModelImpl Lifecycle action!")
                    mPurchaseDataModel.cancelPurchase(transaction).subscribeBy(
                        onError = { }
                    )
                    mNavigationManager.backTo(MovieDetailsFragment::class)
                }
                // The entry is removed as soon as the action is posted, not after it runs.
                mTasks.remove(transaction.id)
            }
        }

        mTasks[transaction.id] = task
        mTimer.schedule(task, TRANSACTION_TIMEOUT_MS)
    }

    override fun cancelTimeoutTimer(transactionId: String) {
        val existingTask = mTasks[transactionId]
        if(existingTask != null) {
            Log.d("BasketDataModelImpl cancelTimeoutTimer id: ${transactionId}")
            existingTask.cancel()
            mTasks.remove(transactionId)
        }
    }

    fun hasPendingTasks(): Boolean {
        return mTasks.isNotEmpty()
    }

    fun cancelFirst() {
        Log.d("BasketDataModelImpl try cancelFirst")
        val entry = mTasks.entries.firstOrNull()
        if(entry != null) {
            Log.d("BasketDataModelImpl cancel ${entry.key}")
            // Runs the task synchronously on the caller's thread, which posts the action and
            // removes the entry; cancel() then stops the scheduled run. Which entry comes first
            // follows ConcurrentHashMap iteration order, not scheduling order.
            entry.value.run()
            entry.value.cancel()
        }
    }

}
