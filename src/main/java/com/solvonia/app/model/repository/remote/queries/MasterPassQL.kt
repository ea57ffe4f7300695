/*
 * Builds the MasterPass card operations as GraphQL requests: check, register, link, add, list,
 * delete and purchase. Every root is aliased to result, so each response fits one of the three
 * wrappers. The wrappers differ only in the type of that field: a status, a string or an array of
 * cards. Each method sends the auth token as a required AUTH_TOKEN variable. Only list is sent as
 * a query; every other method is a mutation.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.MasterPassCard
import com.solvonia.app.model.data.MasterPassStatus
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.AUTH_TOKEN
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.ID
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.STRING

object MasterPassQL {

    /**
     * All three wrappers name their property result to match the alias that every method below
     * uses; choose the one whose type fits the payload.
     */
    class ResultType(val result: MasterPassStatus)

    class ResultString(val result: String)

    class ResultArray(val result: Array<MasterPassCard>)

    /**
     * Card fields selected by list and delete.
     */
    val fragment = GraphQLFragment(
        "MasterPassCard", fields = listOf(
            "name",
            "mask",
            "expired",
            "default"
        )
    )

    /**
     * Sends only the token and selects no subfields, so the reply under result is a scalar.
     */
    fun check(authToken: String): GraphQLQuery {

        val cm = GraphQLNode(
            name = "checkMasterPass",
            alias = "result",
            variables = listOf(
                GraphQLVariable("authToken", type = AUTH_TOKEN, required = true, value = authToken)
            )
        )

        return GraphQLQuery.mutation(cm)
    }

    /**
     * register, link and add all take the same two variables, token and returnUrl, and differ only
     * in the root field name.
     */
    fun register(authToken: String, returnUrl: String): GraphQLQuery {

        val n = GraphQLNode(
            name = "registerMasterPass",
            alias = "result",
            variables = listOf(
                GraphQLVariable("authToken", type = AUTH_TOKEN, required = true, value = authToken),
                GraphQLVariable("returnUrl", type = STRING, required = true, value = returnUrl)
            )
        )

        return GraphQLQuery.mutation(n)
    }

    fun link(authToken: String, returnUrl: String): GraphQLQuery {

        // linkMasterPass
        val lm = GraphQLNode(
            name = "linkMasterPass",
            alias = "result",
            variables = listOf(
                GraphQLVariable("authToken", type = AUTH_TOKEN, required = true, value = authToken),
                GraphQLVariable("returnUrl", type = STRING, required = true, value = returnUrl)
            )
        )

        return GraphQLQuery.mutation(lm)
    }

    /**
     * The one read operation, sent as a query; it selects the card fragment, so its result carries
     * card objects rather than a scalar.
     */
    fun list(authToken: String): GraphQLQuery {

        // listMasterPass
        val ln = GraphQLNode(
            name = "listMasterPass",
            alias = "result",
            variables = listOf(
                GraphQLVariable("authToken", type = AUTH_TOKEN, required = true, value = authToken)
            ),
            fields = listOf(fragment)
        )

        return GraphQLQuery.query(ln)
    }

    /**
     * Unlike the other mutations, delete also selects the card fragment, so its reply carries card
     * fields.
     */
    fun delete(authToken: String, cardName: String): GraphQLQuery {

        // deleteMasterPass
        val de = GraphQLNode(
            name = "deleteMasterPass",
            alias = "result",
            variables = listOf(
                GraphQLVariable("authToken", type = AUTH_TOKEN, required = true, value = authToken),
                GraphQLVariable("cardName", type = STRING, required = true, value = cardName)
            ),
            fields = listOf(fragment)
        )

        return GraphQLQuery.mutation(de)
    }

    fun add(authToken: String, returnUrl: String): GraphQLQuery {

        // addMasterPass
        val ad = GraphQLNode(
            name = "addMasterPass",
            alias = "result",
            variables = listOf(
                GraphQLVariable("authToken", type = AUTH_TOKEN, required = true, value = authToken),
                GraphQLVariable("returnUrl", type = STRING, required = true, value = returnUrl)
            )
        )

        return GraphQLQuery.mutation(ad)
    }

    /**
     * Takes one transaction id but sends it as transactionIds, a required LIST(ID): for an id
     * "t1", the value is the one-element list ["t1"].
     */
    fun purchaseWithMasterPass(
        authToken: String,
        cardName: String,
        transactionId: String
    ): GraphQLQuery {

        // purchaseWithMasterPass
        val pu = GraphQLNode(
            name = "purchaseWithMasterPass",
            alias = "result",
            variables = listOf(
                GraphQLVariable("authToken", type = AUTH_TOKEN, required = true, value = authToken),
                GraphQLVariable("cardName", type = STRING, required = true, value = cardName),
                GraphQLVariable(
                    "transactionIds",
                    type = GraphQLVariable.Type.LIST(ID),
                    required = true,
                    value = listOf(transactionId)
                )
            )
        )

        return GraphQLQuery.mutation(pu)
    }

}
