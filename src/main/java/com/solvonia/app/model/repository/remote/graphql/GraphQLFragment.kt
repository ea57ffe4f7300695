/*
 * Models a named fragment on a type, with a spread form, a compact declaration and an indented
 * declaration written through a GraphQLPrettyBuilder. Field entries that are GraphQLField render
 * themselves and String entries are copied verbatim. allVariables and allFragments recurse through
 * the fields so a caller can collect what a query must declare. Equality uses name only.
 */
package com.solvonia.app.model.repository.remote.graphql

/**
 * name defaults to type plus "Fragment" (also when passed as null), e.g. type Movie gives
 * MovieFragment.
 */
class GraphQLFragment(
    val type: String,
    name: String? = null,
    val fields: List<Any>
) : GraphQLField, GraphQLVariableHolder, GraphQLFragmentHolder {

    val name: String = name ?: type + "Fragment"

    val body: String
        get() {
            val fieldsBody = fields.graphQLFieldValues().joinToString(",", "{", "}")
            // With type Movie and no explicit name this reads fragment MovieFragment on Movie,
            // then the braced, comma-joined field values.
            return "fragment $name on $type $fieldsBody"
        }

    override val value: String
        get() = "...$name"

    fun appendDeclarationPretty(builder: GraphQLPrettyBuilder) {
        builder.newLine()
        builder.append("fragment $name on $type {\n")
        builder.incrementOffsetLevel()
        fields.forEachIndexed { index, value ->
            when (value) {
                is GraphQLField -> value.appendValuePretty(builder)
                is String -> builder.append(value)
            }
            // A comma follows every field but the last and is appended with ignoreOffset, so it
            // sits directly after the field text.
            if (index != fields.size - 1) {
                builder.append(",", true)
            }
            builder.newLine()
        }
        builder.decrementOffsetLevel()
        builder.append("}")
    }

    override fun appendValuePretty(builder: GraphQLPrettyBuilder) {
        builder.append("...$name")
    }

    override val allVariables: List<GraphQLVariable>
        get() = fields.filterIsInstance(GraphQLVariableHolder::class.java)
            .flatMap {
                it.allVariables
            }

    /**
     * A nested fragment is picked up by the first filter, and because it is also a holder the
     * second filter adds the fragments inside it.
     */
    override val allFragments: List<GraphQLFragment>
        get() = fields.filterIsInstance(GraphQLFragment::class.java) +
                fields.filterIsInstance(GraphQLFragmentHolder::class.java)
                    .flatMap {
                        it.allFragments
                    }

    override fun equals(other: Any?): Boolean {
        return other is GraphQLFragment && other.name == name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

}
