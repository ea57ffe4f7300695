package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable

object VotingQL {
    class IssueReport(
        val result: String
    )

    class IssueReportData(
        val authToken: String,
        val saleSource: String,
        val theaterId: String,
        val hallName: String,
        val movieId: String,
        val showtimeId: String,
        val timeBegin: String,
        val problemText: String,
        val seat: String
    )

    /**
     * Sends the whole report as one required "data" variable of type ReportProblem and answers
     * under "result" only, so callers get back just the server's result string.
     */
    fun sendVoting(data: IssueReportData): GraphQLQuery {
        val node = GraphQLNode(
            name = "issueReport", alias = "result",
            variables = listOf(
                GraphQLVariable(
                    argument = "data",
                    type = GraphQLVariable.Type.ReportProblem,
                    required = true,
                    value = data
                )
            )
        )
        /**
         * Built as a mutation, not a query, because it submits data.
         */
        return GraphQLQuery.mutation(node)
    }
}
