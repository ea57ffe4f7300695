/*
 * Models a GraphQL selection: a name with an optional alias, arguments bound to variables, and a
 * nested list of fields. value builds the compact single-line form, and appendValuePretty builds
 * the indented form through a GraphQLPrettyBuilder. allVariables and allFragments recurse through
 * nested holders to gather what the enclosing query must declare. Although this is a data class,
 * equals and hashCode compare name only and ignore alias, variables and fields.
 */
package com.solvonia.app.model.repository.remote.graphql

data class GraphQLNode(
    val name: String,
    val alias: String? = null,
    val variables: List<GraphQLVariable>? = null,
    val fields: List<Any>? = null
) : GraphQLField, GraphQLVariableHolder, GraphQLFragmentHolder {

    override val value: String
        get() {
            val aliasValue = if (alias != null) {
                "$alias:"
            } else ""
            val fieldValues = fields?.graphQLFieldValues()?.joinToString(",", "{", "}") ?: ""
            val variableValues = variables?.joinToString(",", "(", ")") { variable ->
                "${variable.argument}:\$${variable.name}"

            } ?: ""
            // With alias a, name movie and one variable whose argument is id and name is movieId,
            // this gives a:movie(id:$movieId) followed by the braced field values.
            return aliasValue + name + variableValues + fieldValues
        }

    override fun appendValuePretty(builder: GraphQLPrettyBuilder) {
        if (alias == null && fields == null && variables == null) {
            builder.append(name)
            return
        }
        if (alias != null) {
            builder.append("$alias: $name")
        } else {
            builder.append(name)
        }
        variables?.let {
            if(it.isEmpty()) return@let

            // The parenthesis is appended without indentation so it follows the name. Each
            // argument then sits on its own indented line, and the closing parenthesis returns to
            // the outer level and is followed by a space before any field block.
            builder.append(" (\n", true)
            builder.incrementOffsetLevel()
            it.forEachIndexed { index, variable ->
                builder.append("${variable.argument}: \$${variable.name}")
                if (index != it.size - 1) {
                    builder.newLine()
                }
            }
            builder.decrementOffsetLevel()
            builder.newLine()
            builder.append(") ")
        }

        // An empty list here, like an empty variables list, writes nothing. A null list also
        // writes nothing.
        fields?.let {
            if (it.isEmpty()) return@let

            builder.append("{\n", true)
            builder.incrementOffsetLevel()
            it.forEachIndexed { index, value ->
                when (value) {
                    is GraphQLField -> value.appendValuePretty(builder)
                    is String -> builder.append(value)
                }
                if (index != it.size - 1) {
                    builder.append(",", true)
                }
                builder.newLine()
            }
            builder.decrementOffsetLevel()
            builder.append("}")
        }
    }

    /**
     * The node's own variables come first, then those of nested holders in field order, and
     * duplicates are kept.
     */
    override val allVariables: List<GraphQLVariable>
        get() = (variables ?: emptyList()) +
                (fields?.filterIsInstance(GraphQLVariableHolder::class.java)?.flatMap {
                    it.allVariables
                } ?: emptyList())

    override val allFragments: List<GraphQLFragment>
        get() = (fields?.filterIsInstance(GraphQLFragment::class.java) ?: emptyList()) +
                (fields?.filterIsInstance(GraphQLFragmentHolder::class.java)?.flatMap {
                    it.allFragments
                } ?: emptyList())

    override fun equals(other: Any?): Boolean {
        return other is GraphQLNode && other.name == name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

}
