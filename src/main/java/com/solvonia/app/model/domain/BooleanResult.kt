/*
 * Wraps a single boolean value in an object with a result field.
 */
package com.solvonia.app.model.domain

class BooleanResult(
        val result: Boolean
)
