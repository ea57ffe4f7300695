/*
 * Exposes the variables an element contributes, which GraphQLQuery flattens across its nodes.
 */
package com.solvonia.app.model.repository.remote.graphql

interface GraphQLVariableHolder {

    val allVariables: List<GraphQLVariable>

}
