package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object LabelQL {

    /**
     * Shared by the Movie and Announcement feed fragments.
     */
    val fragment = GraphQLFragment("Label", fields = listOf(
        "id",
        "title"
    ))

}
