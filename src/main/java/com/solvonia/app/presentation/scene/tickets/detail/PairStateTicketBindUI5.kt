/*
 * Combiner that joins a permission state and a ticket into one Pair, permission first, so both
 * arrive downstream together.
 */
package com.solvonia.app.presentation.scene.tickets.detail

import com.solvonia.app.presentation.helper.PermissionState
import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel

internal object PairStateTicketBindUI5 : Function2<PermissionState, TicketUIModel, Pair<PermissionState, TicketUIModel>> {
    override fun invoke(p1: PermissionState, p2: TicketUIModel) = Pair<PermissionState, TicketUIModel>(p1, p2)
}
