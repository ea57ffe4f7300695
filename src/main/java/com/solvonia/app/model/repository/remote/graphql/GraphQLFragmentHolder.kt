/*
 * Exposes every fragment reachable from an object, so they can be declared.
 */
package com.solvonia.app.model.repository.remote.graphql

interface GraphQLFragmentHolder {
    val allFragments: List<GraphQLFragment>
}
