package com.solvonia.app._refactored.common.presentation.retry

/**
 * Use to mark actions for currently disposed observables
 * @param onBeforeActionStarted - callback executed before [actionToRetry]
 */

class RetryableAction(
    val id: String,
    val actionToRetry: () -> Unit,
    val onBeforeActionStarted: ((Retryer) -> Unit)? = null,
    val reason: Reason = Reason.Unknown,
) {
    enum class Reason {
        NoConnection,
        Unknown,
    }

    /**
     * Equality and hash use only id, so a set keeps one action per id.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is RetryableAction) return false

        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
