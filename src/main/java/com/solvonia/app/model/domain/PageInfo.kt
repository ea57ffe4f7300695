/*
 * Pairs two flags telling whether a next and a previous page exist.
 */
package com.solvonia.app.model.domain

class PageInfo(
    val hasNext: Boolean,
    val hasPrevious: Boolean
)
