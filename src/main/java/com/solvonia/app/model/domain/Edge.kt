/*
 * Pairs a node of type T with its cursor string within a Connection.
 */
package com.solvonia.app.model.domain

class Edge<T>(
        val cursor: String,
        val node: T
)
