/*
 * Builds the query for the birthday promo code tied to one customer card and requests every field
 * in the BirthdayPromocodeInfo fragment. Result reads the answer under the birthdayPromocodeInfo
 * key, which is the node's name, since no alias is set.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.BirthdayPromocodeInfo
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.STRING

object BirthdayPromocodeInfoQL {

    class Result(val birthdayPromocodeInfo: BirthdayPromocodeInfo)

    /**
     * Lists the nine fields requested for the BirthdayPromocodeInfo type. It is a public val, so
     * code outside this object can refer to it.
     */
    val fragment = GraphQLFragment(
        type = "BirthdayPromocodeInfo",
        fields = listOf(
            "code", "startAt", "endAt",
            "discountStatus", "spendAmount", "leftAmount",
            "actionDays", "used", "usedDate"
        )
    )

    fun query(customerCard: String) =
        GraphQLQuery.query(GraphQLNode(
            name = "birthdayPromocodeInfo",
            variables = listOf(
                GraphQLVariable(
                    argument = "customerCard",
                    type = STRING,
                    required = true,
                    value = customerCard
                )
            ),
            fields = listOf(fragment)
        ))

}
