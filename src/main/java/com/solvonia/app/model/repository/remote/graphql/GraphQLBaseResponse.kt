/*
 * Generic response wrapper holding optional data and an optional array of errors.
 */
package com.solvonia.app.model.repository.remote.graphql

open class GraphQLBaseResponse<T, E>(val data: T?, val errors: Array<E>?)
