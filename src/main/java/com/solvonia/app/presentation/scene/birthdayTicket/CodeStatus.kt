/*
 * Three states for a code: already used, used today, available.
 */
package com.solvonia.app.presentation.scene.birthdayTicket

enum class CodeStatus{
	ALREADY_USED,
	TODAY_USED,
	AVAILABLE
}
