/*
 * Declares the PageInfo fragment, holding the next/previous page flags and the start/end cursors
 * used to page through connection results.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object PageInfoQL {

    val fragment = GraphQLFragment(
        "PageInfo",
        fields = listOf(
            "hasNextPage",
            "hasPreviousPage",
            "startCursor",
            "endCursor"
        )
    )

}
