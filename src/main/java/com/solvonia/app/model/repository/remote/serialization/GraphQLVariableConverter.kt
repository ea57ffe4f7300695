/*
 * Builds a GraphQLVariable list by reflecting over an object's fields. An entry in the types map
 * decides a field's GraphQL type first, and otherwise the Java type of the field decides it.
 * Fields with no resolvable type, or with a null value, are left out.
 */
package com.solvonia.app.model.repository.remote.serialization

import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable
import java.util.Date

/**
 * parameters names the fields sent as required variables; types gives the GraphQL type of a field
 * by name where the field's own type does not say it.
 */
class GraphQLVariableConverter(
    val parameters: List<String> = emptyList(),
    val types: Map<String, GraphQLVariable.Type> = emptyMap()
) {
    fun convert(convertable: Any): List<GraphQLVariable> {
        // declaredFields covers only the class's own fields, not inherited ones.
        val declaredFields = convertable.javaClass.declaredFields

        return declaredFields
            .map { field ->
                val variableType =
                    if (types.keys.contains(field.name))
                        types[field.name]!!
                    else field.type.let {
                        when (it) {
                            String::class.java -> GraphQLVariable.Type.STRING
                            // Int::class.java and Boolean::class.java are the primitive classes.
                            // Nullable Int? or Boolean? fields are stored as boxed types, so they
                            // match neither branch and are skipped unless they are listed in
                            // types.
                            Int::class.java -> GraphQLVariable.Type.INT
                            Boolean::class.java -> GraphQLVariable.Type.BOOLEAN
                            Date::class.java -> GraphQLVariable.Type.DATE_TIME
                            else -> null
                        }
                    }
                variableType ?: return@map null

                val isAccessible = field.isAccessible
                if (!isAccessible) field.isAccessible = true
                val value = field.get(convertable) ?: return@map null
                return@map GraphQLVariable(
                    argument = field.name,
                    type = variableType,
                    required = parameters.contains(field.name),
                    value = value
                ).also {
                    if (!isAccessible) field.isAccessible = false
                }
            }
            .filterNotNull()
    }
}
