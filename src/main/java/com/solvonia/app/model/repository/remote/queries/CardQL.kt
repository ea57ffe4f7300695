/*
 * Builds the card requests: a query that lists the cards for an auth token and a mutation that
 * removes one card by its rcId. Both alias their field to "result", so CardsResult and Result each
 * read the answer from a result key. The list asks for the five fields in the shared Card
 * fragment.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.Card
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.AUTH_TOKEN
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.ID

object CardQL {

    class CardsResult(val result: Array<Card>)
    class Result(val result: Boolean)

    /**
     * Every card returned by getCards is requested with these fields. It is public, so code
     * elsewhere can reuse the same field list.
     */
    val fragment = GraphQLFragment(
        type = "Card",
        fields = listOf("id", "rcId", "rcToken", "card", "isKiev")
    )

    /**
     * The token is sent with the AUTH_TOKEN variable type rather than STRING, and the answer is
     * read as an array into CardsResult.
     */
    fun getCards(authToken: String) =
        GraphQLQuery.query(GraphQLNode(
            name = "cards",
            alias = "result",
            variables = listOf(
                GraphQLVariable(
                    argument = "authToken",
                    type = AUTH_TOKEN,
                    required = true,
                    value = authToken
                )
            ),
            fields = listOf(fragment)
        ))

    /**
     * This needs both the auth token and the card's rcId, sent as an ID, rather than the
     * fragment's id field. The answer is a boolean under result.
     */
    fun removeCard(authToken: String, rcId: String) =
        GraphQLQuery.mutation(GraphQLNode(
            name = "removeCard",
            alias = "result",
            variables = listOf(
                GraphQLVariable(
                    argument = "authToken",
                    type = AUTH_TOKEN,
                    required = true,
                    value = authToken
                ),
                GraphQLVariable(
                    argument = "rcId",
                    type = ID,
                    required = true,
                    value = rcId
                )
            )
        ))

}
