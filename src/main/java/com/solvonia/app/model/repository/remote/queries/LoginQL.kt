/*
 * Builds the login and logout mutations. Each aliases its root field so that the response key
 * equals the single property of its result class: authToken for Result and loggedOut for
 * LogoutResult.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.AUTH_TOKEN
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.STRING

object LoginQL {

    class Result(val authToken: String)

    class LogoutResult(val loggedOut: Boolean)

    /**
     * Login and password go as required STRING variables, and the root selects no subfields, so
     * the reply is a scalar token.
     */
    fun login(login: String, password: String): GraphQLQuery {

        val ll = GraphQLNode(
            name = "login",
            alias = "authToken",
            variables = listOf(
                GraphQLVariable("login", type = STRING, required = true, value = login),
                GraphQLVariable("password", type = STRING, required = true, value = password)
            )
        )

        return GraphQLQuery.mutation(ll)
    }

    /**
     * The token goes as the AUTH_TOKEN type, unlike the plain strings that login sends.
     */
    fun logout(authToken: String): GraphQLQuery {

        // logout
        val lo = GraphQLNode(
            name = "logout",
            alias = "loggedOut",
            variables = listOf(
                GraphQLVariable("authToken", type = AUTH_TOKEN, required = true, value = authToken)
            )
        )

        return GraphQLQuery.mutation(lo)
    }

}
