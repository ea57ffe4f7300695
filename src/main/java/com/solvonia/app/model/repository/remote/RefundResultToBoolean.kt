/*
 * Yields true for ApiService.refundTickets once a refund result reaches this mapping step.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.TicketQL

internal object RefundResultToBoolean : (TicketQL.RefundResult) -> Boolean
{
	override fun invoke(it: TicketQL.RefundResult) = true
}

/**
 * The mapping step of ApiService.refundTickets.
 */
internal fun refundTicketsMapper(result: TicketQL.RefundResult) = RefundResultToBoolean(result)
