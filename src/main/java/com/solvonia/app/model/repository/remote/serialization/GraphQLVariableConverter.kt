package com.solvonia.app.model.repository.remote.serialization

import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable
import java.util.Date

class GraphQLVariableConverter(
    val requiredVariables: List<String> = emptyList(),
    val customValueTypes: Map<String, GraphQLVariable.Type> = emptyMap()
) {
    /**
     * Turns each declared field that has a known type and a non-null value into a variable named
     * after the field.
     */
    fun convert(convertable: Any): List<GraphQLVariable> {
        val declaredFields = convertable.javaClass.declaredFields

        return declaredFields
            .map { field ->
                val variableType =
                    if (customValueTypes.keys.contains(field.name))
                        // A custom type set for a field name takes precedence over the type
                        // inferred from the field.
                        customValueTypes[field.name]!!
                    else field.type.let {
                        when (it) {
                            String::class.java -> GraphQLVariable.Type.STRING
                            // Int::class.java is primitive int, so only non-nullable Int fields
                            // match. Fields of other types are skipped.
                            Int::class.java -> GraphQLVariable.Type.INT
                            Boolean::class.java -> GraphQLVariable.Type.BOOLEAN
                            Date::class.java -> GraphQLVariable.Type.DATE_TIME
                            else -> null
                        }
                    }
                variableType ?: return@map null

                val isAccessible = field.isAccessible
                if (!isAccessible) field.isAccessible = true
                // Null values are left out, so optional fields can stay unset.
                val value = field.get(convertable) ?: return@map null
                return@map GraphQLVariable(
                    name = field.name,
                    type = variableType,
                    required = requiredVariables.contains(field.name),
                    value = value
                ).also {
                    if (!isAccessible) field.isAccessible = false
                }
            }
            .filterNotNull()
    }
}
