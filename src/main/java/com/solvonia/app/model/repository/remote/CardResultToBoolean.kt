/*
 * Reduces a card-removal result to its boolean result field, which ApiService.removeCard returns
 * as-is.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.CardQL

internal object CardResultToBoolean : (CardQL.Result) -> Boolean
{
	override fun invoke(it: CardQL.Result) = it.result
}

/**
 * The mapping step of ApiService.removeCard.
 */
internal fun removeCardMapper(result: CardQL.Result) = CardResultToBoolean(result)
