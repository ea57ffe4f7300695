/*
 * Returns the Card array carried in a cards query result, unfiltered; an empty array passes
 * through as an empty result, not an error.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.Card
import com.solvonia.app.model.repository.remote.queries.CardQL

private object CardsResultMapper : (CardQL.CardsResult) -> Array<Card> {
    override fun invoke(it: CardQL.CardsResult) = it.result
}

/**
 * The mapping step of ApiService.cards.
 */
internal fun cardsMapper(result: CardQL.CardsResult) = CardsResultMapper(result)
