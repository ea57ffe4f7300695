/*
 * Holds one page of results as nullable edges plus nullable page info.
 */
package com.solvonia.app.model.domain

class Connection<T>(
        val edges: Array<Edge<T>>?,
        val pageInfo: PageInfo?
)
