/*
 * Extracts the MasterPassCard array from a MasterPass array response for the delete call; it has
 * the same input and output types as CardListMapper.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.MasterPassCard
import com.solvonia.app.model.repository.remote.queries.MasterPassQL

private object DeletedCardsMapper : (MasterPassQL.ResultArray) -> Array<MasterPassCard> {
    override fun invoke(it: MasterPassQL.ResultArray) = it.result
}

/**
 * The mapping step of ApiService.delete.
 */
internal fun deleteMapper(result: MasterPassQL.ResultArray) = DeletedCardsMapper(result)
