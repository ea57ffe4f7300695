package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.BonusItem
import com.solvonia.app.model.repository.remote.queries.BonusQL
import com.solvonia.app.presentation.utlis.extensions.toID

internal object BonusesResultToBonusItems : (BonusQL.GetBonusesResult) -> Array<BonusItem>
{
	override fun invoke(it: BonusQL.GetBonusesResult): Array<BonusItem>
	{
		val list: MutableList<BonusItem> = mutableListOf()

		// Keys are theater ids; each bonus gets its theater id and an id derived from it
		(it as Map<String, Array<BonusItem>>).entries.forEach { entry ->

			entry.value.map { bonusItem ->
				bonusItem.theaterId = entry.key.toID()

				// apply changes each item in place, so the arrays inside the result also carry the
				// new ids.
				bonusItem.apply {
					id = bonusItem.theaterId + bonusItem.title.hashCode()
				}
			}.let {
				list.addAll(it)
			}
		}

		// An empty result map gives an empty array.
		return list.toTypedArray()
	}
}

/**
 * The mapping step of ApiService.queryBonuses.
 */
internal fun queryBonusesMapper(result: BonusQL.GetBonusesResult) = BonusesResultToBonusItems(result)
