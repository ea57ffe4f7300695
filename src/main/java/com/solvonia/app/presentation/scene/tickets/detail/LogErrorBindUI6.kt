/*
 * Error callback that passes each Throwable to Log.e and returns Unit.
 */
package com.solvonia.app.presentation.scene.tickets.detail

import com.solvonia.app.presentation.utlis.Log

internal object LogErrorBindUI6 : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) { Log.e(p1) }
}
