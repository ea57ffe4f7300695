/*
 * Three states in time relative to a birthday: before, today, after.
 */
package com.solvonia.app.presentation.scene.birthdayTicket

enum class BirthdayTime{
	BEFORE,
	TODAY,
	AFTER
}
