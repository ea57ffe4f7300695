/*
 * Declares a single operation for queuing a no-argument action.
 */
package com.solvonia.app.presentation.utlis

interface TempUtils {
    fun postLifecycleAwareAction(action: () -> Unit)
}
