package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.QuarantinePopupQL
import com.solvonia.app.presentation.scene.moviedetails.Covid

/**
 * theaterId comes from the caller; each popup field is null when quarantinePopup is absent.
 */
internal class QuarantinePopupResultToCovid(
	private val theaterId: String
) : (QuarantinePopupQL.QuarantinePopupResult) -> Covid
{
	override fun invoke(it: QuarantinePopupQL.QuarantinePopupResult) = Covid(
		theaterId,
		it.quarantinePopup?.currentZone,
		it.quarantinePopup?.title,
		it.quarantinePopup?.description,
		it.quarantinePopup?.button
	)
}

/**
 * The mapping step of ApiService.queryQuarantinePopup: the popup, tied to the theater it was
 * asked for.
 */
internal fun queryQuarantinePopupMapper(theaterId: String, result: QuarantinePopupQL.QuarantinePopupResult) =
    QuarantinePopupResultToCovid(theaterId)(result)
