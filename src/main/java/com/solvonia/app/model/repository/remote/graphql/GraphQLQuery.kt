/*
 * Builds a GraphQL request from a list of nodes. query() writes the operation keyword, a variable
 * declaration list, a braced body made of each node's value, and then the fragment bodies.
 * variables() flattens the same nodes' variables into a name-to-value map. The companion factories
 * choose QUERY or MUTATION, and toSerializable wraps the query in GraphQLBody. queryPretty and
 * variablesPretty render indented log text through GraphQLPrettyBuilder.
 */
package com.solvonia.app.model.repository.remote.graphql

import com.google.gson.Gson

class GraphQLQuery(val type: Type, val nodes: List<GraphQLNode>) {

    enum class Type(val rawValue: String) {
        QUERY("query"),
        MUTATION("mutation")
    }

    companion object {
        /**
         * Shared by variablesPretty to render non-string values as JSON.
         */
        private val mGson = Gson()

        fun query(vararg nodes: GraphQLNode) = GraphQLQuery(Type.QUERY, nodes.toList())

        fun mutation(vararg nodes: GraphQLNode) = GraphQLQuery(Type.MUTATION, nodes.toList())

        fun mutationArray(nodes: Array<GraphQLNode>) = GraphQLQuery(Type.MUTATION, nodes.toList())

        fun queryArray(nodes: Array<GraphQLNode>) = GraphQLQuery(Type.QUERY, nodes.toList())
    }

    fun query(): String {
        // distinct relies on GraphQLVariable.equals, which compares names only, so a name used by
        // several nodes is declared once, with the first occurrence's type and required flag.
        val variables = nodes.flatMap { it.allVariables }.distinct()
        val varsDeclaration = if (variables.isNotEmpty())
            // Example: a required ID named id and an optional Int named limit give
            // "($id:ID!,$limit:Int)"; with no variables the parentheses are left out.
            variables.joinToString(",", prefix = "(", postfix = ")") {
                "$${it.name}:${it.type.rawValue}${if (it.required) "!" else ""}"
            }
        else ""
        val body = nodes.joinToString("\n", prefix = "{", postfix = "}") { it.value }
        val fragments = nodes.flatMap { it.allFragments }.distinct().joinToString("\n") { it.body }
        // The newline after the body is written even when there are no fragments.
        return "${type.rawValue}$varsDeclaration$body\n$fragments"
    }

    fun variables(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        // Not deduplicated, so when names repeat, the last variable's value wins in the map while
        // the declaration keeps the first one's type.
        val variables = nodes.flatMap { it.allVariables }
        for (variable in variables) {
            map[variable.name] = variable.value
        }
        return map
    }

    fun toSerializable() = GraphQLBody(this)

    private fun queryPretty(): String {
        val builder = GraphQLPrettyBuilder()
        builder.append("============= GraphQL Query =============")
        builder.newLine()
        builder.append(type.rawValue)
        val variables = nodes.flatMap { it.allVariables }.distinct()
        if (variables.isNotEmpty()) {
            builder.append(" (\n", true)
            builder.incrementOffsetLevel()
            for ((index, variable) in variables.withIndex()) {
                builder.append("$${variable.name}: ${variable.type.rawValue}")
                if (index != variables.size - 1) {
                    builder.append(",\n", true)
                }
            }
            builder.newLine()
            builder.decrementOffsetLevel()
            builder.append(") ")
        }
        builder.append(" {\n", true)
        builder.incrementOffsetLevel()
        for (node in nodes) {
            node.appendValuePretty(builder)
            builder.newLine()
        }

        builder.decrementOffsetLevel()
        builder.append("}", true)
        val fragments = nodes.flatMap { it.allFragments }.distinct().toList()
        if (fragments.isNotEmpty()) {
            builder.newLine()
            for ((idx, fragment) in fragments.withIndex()) {
                fragment.appendDeclarationPretty(builder)
                if (idx != fragments.size - 1) {
                    builder.newLine()
                }
            }
        }
        return builder.toString()
    }

    private fun variablesPretty(variables: Map<String, Any>): String {
        val builder = GraphQLPrettyBuilder()
        builder.append("============= GraphQL Variables =============")
        builder.newLine()
        builder.append("{\n")
        builder.incrementOffsetLevel()
        var index = 0
        for ((key, value) in variables) {
            builder.append(
                "\"$key\": ${if (value is String) "\"$value\"" else mGson.toJson(value)}"
            )
            // Counting entries lets the comma be left off after the last one.
            index++
            if (index != variables.size) {
                builder.append(",", true)
            }
            builder.newLine()
        }
        builder.decrementOffsetLevel()
        builder.append("}")
        return builder.toString()
    }
}
