/*
 * Builds one query that fetches bonus items for several theaters at once. Each theater id becomes
 * its own bonusItems node, aliased by id.toAlias() and given its own variable, and
 * GraphQLQuery.queryArray joins the nodes. GetBonusesResult then holds the answer as a map from
 * each alias to that theater's items.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.BonusItem
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.ID
import com.solvonia.app.presentation.utlis.extensions.toAlias

object BonusQL {

    /**
     * The keys are the aliases produced by toAlias, not the raw theater ids, so a lookup has to go
     * through id.toAlias().
     */
    class GetBonusesResult : HashMap<String, Array<BonusItem>>()

    /**
     * This fragment is private, and every per-theater node shares it for title, type and price.
     */
    private val fragmentBonus = GraphQLFragment(
        type = "BonusItem",
        fields = listOf("title", "type", "price")
    )

    /**
     * For ["a", "b"] this yields two nodes with variables theaterId0 and theaterId1, both bound to
     * the argument theaterId. An empty array yields an empty node list.
     */
    fun getBonuses(theaterIds: Array<String>): GraphQLQuery {
        val nodes = mutableListOf<GraphQLNode>()

        // One aliased node per theater; variable names are indexed to stay unique within the query
        theaterIds.forEachIndexed { index, id ->
            nodes.add(
                GraphQLNode(
                    name = "bonusItems",
                    alias = id.toAlias(),
                    variables = listOf(
                        GraphQLVariable(
                            argument = "theaterId",
                            name = "theaterId$index",
                            type = ID,
                            required = true,
                            value = id
                        )
                    ),
                    fields = listOf(fragmentBonus)
                )
            )
        }

        return GraphQLQuery.queryArray(nodes.toTypedArray())
    }

}
