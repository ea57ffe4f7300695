/*
 * Builds the GraphQL requests for a user's messages: query() fetches the messages of one status
 * type, and read() sends a mutation that marks one message as read. Both take the caller's token
 * as a required STRING variable. Each builder returns a GraphQLQuery. The nested result classes
 * give the response shapes, and their property names match the node name ("messages") or alias
 * ("result") of the request they decode.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.Message
import com.solvonia.app.model.data.MessageStatusType
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable

object MessageQL {

    /**
     * Used by query() only. read() selects no fields and just calls readMessage, aliased to
     * "result" so that ReadResult reads it.
     */
    private val fragmentMessage = GraphQLFragment(
        "Message",
        fields = listOf(
            "id",
            "message",
            "date",
            "read"
        )
    )

    /**
     * Both variables are required, so a token and a status type must always be given. The
     * unaliased node name "messages" is the key that QueryResult.messages reads.
     */
    fun query(token: String, type: MessageStatusType) =
        GraphQLQuery.query(
            GraphQLNode(
                name = "messages",
                variables = listOf(
                    GraphQLVariable("token", type = GraphQLVariable.Type.STRING, required = true, value = token),
                    GraphQLVariable(
                        "type",
                        type = GraphQLVariable.Type.MESSAGE_STATUS_TYPE,
                        required = true,
                        value = type
                    )
                ),
                fields = listOf(fragmentMessage)
            )
        )

    fun read(token: String, id: String) =
        GraphQLQuery.mutation(
            GraphQLNode(
                name = "readMessage",
                alias = "result",
                variables = listOf(
                    GraphQLVariable("token", type = GraphQLVariable.Type.STRING, required = true, value = token),
                    GraphQLVariable("id", type = GraphQLVariable.Type.ID, required = true, value = id)
                )
            )
        )

    class QueryResult (
        val messages: Array<Message>
    )

    /**
     * The mutation selects no fields, so the reply is a bare Boolean under the alias.
     */
    class ReadResult(
        val result: Boolean
    )
}
