/*
 * Builds a query with a single updateBlock root and no variables; Result wraps the UpdateBlock
 * read from that key.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.UpdateBlock
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery

object HasBlockAppQL {

    class Result(val updateBlock: UpdateBlock)

    /**
     * Each call builds a fresh node, and the selection is limited to these five scalar fields.
     */
    fun hasBlockApp(): GraphQLQuery {

        // updateBlock
        val cn = GraphQLNode(
            name = "updateBlock",
            fields = listOf(
                "blockAccess",
                "header",
                "btnHeader",
                "btnLink",
                "mainText"
            )
        )

        return GraphQLQuery.query(cn)
    }

}
