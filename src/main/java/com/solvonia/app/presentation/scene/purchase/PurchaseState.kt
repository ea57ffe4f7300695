/*
 * Carries the purchase screen's status, error, segue and PurchaseData through SegueState, adding
 * no members of its own.
 */
package com.solvonia.app.presentation.scene.purchase

import com.solvonia.app.presentation.scene.SegueState
import com.solvonia.app.presentation.scene.ViewModelState

class PurchaseState<Segue : Any>(
    status: ViewModelState.Status,
    error: Throwable? = null,
    segue: Segue? = null,
    data: PurchaseData? = null
) : SegueState<Segue, PurchaseData>(
    status = status,
    error = error,
    segue = segue,
    data = data
)
