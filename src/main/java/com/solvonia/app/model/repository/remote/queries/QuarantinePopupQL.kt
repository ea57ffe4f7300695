/*
 * Builds the quarantinePopup query for one theater, authorised by a token, and declares classes
 * whose property names mirror the root node and the fragment fields of its response.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable

object QuarantinePopupQL {

    /**
     * Kept private, so only getQuarantinePopup asks for these four fields.
     */
    private val fragmentQuarantinePopup = GraphQLFragment("QuarantinePopup", fields = listOf(
        "currentZone", "title", "description", "button"
    ))

    /**
     * Both the token and the theater id are passed as required variables.
     */
    fun getQuarantinePopup(authToken: String, theaterId: String): GraphQLQuery {

        return GraphQLQuery.query(GraphQLNode(
            "quarantinePopup",
            variables = listOf(
                GraphQLVariable("authToken", type = GraphQLVariable.Type.AUTH_TOKEN, required = true, value = authToken),
                GraphQLVariable("theaterId", "theaterId", type = GraphQLVariable.Type.ID, required = true, value = theaterId)
            ),
            fields = listOf(fragmentQuarantinePopup)
        ));

    }

    /**
     * The popup is nullable, so callers must cope with a response that has none.
     */
    class QuarantinePopupResult(
        val quarantinePopup: QuarantinePopup?
    )

    class QuarantinePopup(
        val currentZone: String?,
        val title: String?,
        val description: String?,
        val button: String?
    )

}
