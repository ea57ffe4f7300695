/*
 * Turns a mixed list of GraphQLField items and plain strings into their text values, and throws
 * for any other element type.
 */
package com.solvonia.app.model.repository.remote.graphql

fun <T> List<T>.graphQLFieldValues() = map {
    when (it) {
        is GraphQLField -> it.value
        is String -> it
        else -> throw IllegalArgumentException("Fields should implement GraphQLField or be of type String")
    }
}
