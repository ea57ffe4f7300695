/*
 * Extracts the tickets connection from a ticket query result for ApiService.queryTickets, keeping
 * the Connection wrapper intact rather than unwrapping its items.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.Ticket
import com.solvonia.app.model.domain.Connection
import com.solvonia.app.model.repository.remote.queries.TicketQL

internal object TicketResultToConnection : (TicketQL.Result) -> Connection<Ticket>
{
	override fun invoke(it: TicketQL.Result) = it.tickets
}

/**
 * The mapping step of ApiService.queryTickets.
 */
internal fun queryTicketsMapper(result: TicketQL.Result) = TicketResultToConnection(result)
