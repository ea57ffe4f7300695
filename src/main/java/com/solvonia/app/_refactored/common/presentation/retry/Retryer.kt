/*
 * Describes a holder of retryable actions that reruns them, optionally filtered by reason.
 */
package com.solvonia.app._refactored.common.presentation.retry

import com.solvonia.app._refactored.common.presentation.mvvm.Clearable

interface Retryer : Clearable {
    fun retry(reason: RetryableAction.Reason? = null)
    fun addOrReplace(action: RetryableAction)
    fun remove(action: RetryableAction)
    fun detectReason(throwable:Throwable) : RetryableAction.Reason
}
