/*
 * Holds remaining months and days plus lowDigits, each defaulting to zero.
 */
package com.solvonia.app.presentation.scene.birthdayTicket

class TimeRemains (
	val monthRemains: Int = 0,
	val daysRemains: Int = 0,
	val lowDigits: Int = 0)
