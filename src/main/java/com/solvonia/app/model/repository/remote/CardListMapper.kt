/*
 * Extracts the MasterPassCard array from a MasterPass array response for the card-list call, with
 * no filtering, sorting or empty check.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.MasterPassCard
import com.solvonia.app.model.repository.remote.queries.MasterPassQL

private object CardListMapper : (MasterPassQL.ResultArray) -> Array<MasterPassCard> {
    override fun invoke(it: MasterPassQL.ResultArray) = it.result
}

/**
 * The mapping step of ApiService.list.
 */
internal fun listMapper(result: MasterPassQL.ResultArray) = CardListMapper(result)
