/*
 * Contract for query parts that render both compactly and indented into a builder.
 */
package com.solvonia.app.model.repository.remote.graphql

interface GraphQLField {
    val value: String
    fun appendValuePretty(builder: GraphQLPrettyBuilder)
}
