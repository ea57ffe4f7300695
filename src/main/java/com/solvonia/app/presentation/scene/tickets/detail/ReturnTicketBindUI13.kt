/*
 * Two-argument combiner that drops its Unit trigger and returns the ticket unchanged.
 */
package com.solvonia.app.presentation.scene.tickets.detail

import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel

internal object ReturnTicketBindUI13 : Function2<Unit, TicketUIModel, TicketUIModel> {
    override fun invoke(p1: Unit, p2: TicketUIModel) = p2
}
