/*
 * Returns the UpdateBlock carried in the block-app query result, passing it through unchanged so
 * callers decide what it means for the app.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.UpdateBlock
import com.solvonia.app.model.repository.remote.queries.HasBlockAppQL

private object UpdateBlockMapper : (HasBlockAppQL.Result) -> UpdateBlock {
    override fun invoke(it: HasBlockAppQL.Result) = it.updateBlock
}

/**
 * The mapping step of ApiService.hasBlockApp.
 */
internal fun hasBlockAppMapper(result: HasBlockAppQL.Result) = UpdateBlockMapper(result)
