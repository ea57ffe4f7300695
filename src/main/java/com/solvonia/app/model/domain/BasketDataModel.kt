/*
 * Schedules and cancels purchase timeout timers, each keyed by transaction id.
 */
package com.solvonia.app.model.domain

import com.solvonia.app.model.data.Transaction

interface BasketDataModel {

    fun scheduleTimeoutTimer(transaction: Transaction, respectPrevious: Boolean = false)
    fun cancelTimeoutTimer(transactionId: String)
}
