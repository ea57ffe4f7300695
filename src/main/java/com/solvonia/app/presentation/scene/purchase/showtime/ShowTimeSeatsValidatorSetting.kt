/*
 * Checks a row of seats for selections that leave awkward gaps and returns the seats to flag with
 * an error text. Each enum constant reports through isApplicable which show technology it covers.
 * Its validateRow sorts the row by x, cuts it into windows and matches each window against a fixed
 * state pattern with foldIndexedRight. When a window matches, chosen seats from it become
 * "INVALID" entries through toValidateSeat, each carrying that constant's errorTextRes. Callers
 * pick constants with isApplicable and then run validateRow for each row.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

import androidx.annotation.StringRes
import com.solvonia.app.R
import com.solvonia.app.model.data.Seat
import com.solvonia.app.presentation.utlis.extensions.ValidateSeat
import com.solvonia.app.presentation.utlis.extensions.toValidateSeat

enum class ShowTimeSeatsValidatorSetting(
    @StringRes val errorTextRes: Int
) {
    /**
     * Flags a group of four whose two middle seats are selected while both outer seats stay
     * vacant. This constant applies only to 4DX.
     */
    MiddleSeatsValidator(R.string.purchase_error_seat_center) {
        private val includedTechnologies = arrayOf(
            TECH_4DX
        )
        private val wrongPattern = arrayOf("VACANT", "SELECTED", "SELECTED", "VACANT")

        override fun isApplicable(technology: String): Boolean {
            return includedTechnologies.contains(technology)
        }

        override fun validateRow(
            rowSeats: List<Seat>,
            changeSeatsState: Boolean
        ): List<ValidateSeat> {
            val invalidSeats = mutableListOf<ValidateSeat>()
            // Sorting by x lines window positions up with pattern indexes from left to right.
            // windowed(4, 4, false) cuts consecutive, non-overlapping groups of four starting from
            // the leftmost seat and drops a shorter remainder. A row of 10 therefore gives groups
            // 1–4 and 5–8, and seats 9–10 are never checked.
            rowSeats.sortedBy {
                it.x
            }.windowed(SEATS_IN_ROW_4DX, SEATS_IN_ROW_4DX, false).map { thisRow ->
                val wrongPatternFits = thisRow.foldIndexedRight(true) { i, thisSeat, prevResult ->
                    return@foldIndexedRight if (!prevResult) {
                        // The fold runs from the last index down. Once any position mismatches,
                        // false carries through the remaining steps, so a window matches only if
                        // every seat equals the pattern entry at its own index.
                        false
                    } else {
                        thisSeat.seatState == wrongPattern[i]
                    }
                }
                if (wrongPatternFits) {
                    // Only the two selected middle seats (indexes 1 and 2) are reported, not the
                    // vacant outer ones.
                    invalidSeats.add(thisRow[1].toValidateSeat("INVALID", errorTextRes))
                    invalidSeats.add(thisRow[2].toValidateSeat("INVALID", errorTextRes))
                }
            }
            return invalidSeats
        }
    },
    /**
     * Looks for a selected, vacant, selected run inside each group of four, which catches a single
     * vacant seat between two selections. Windows never span two groups. For example, group states
     * SELECTED, VACANT, SELECTED, VACANT match only in the window at positions 0–2.
     */
    SkipSeat4DXValidator(R.string.purchase_error_seat_near) {
        private val wrongPattern = arrayOf("SELECTED", "VACANT", "SELECTED")
        private val includedTechnologies = arrayOf(TECH_4DX)

        override fun isApplicable(technology: String): Boolean {
            return includedTechnologies.contains(technology)
        }

        override fun validateRow(
            rowSeats: List<Seat>,
            changeSeatsState: Boolean,
        ): List<ValidateSeat> {
            val invalidSeats = mutableListOf<ValidateSeat>()

            rowSeats
                .sortedBy { it.x }
                .windowed(SEATS_IN_ROW_4DX, SEATS_IN_ROW_4DX, false)
                .map { oneOf4Seats ->
                    oneOf4Seats
                        .windowed(wrongPattern.size, 1, false)
                        .map { thisRow ->
                            val wrongPatternFits =
                                thisRow.foldIndexedRight(true) { i, thisSeat, prevResult ->
                                    return@foldIndexedRight if (!prevResult) {
                                        false
                                    } else {
                                        thisSeat.seatState == wrongPattern[i]
                                    }
                                }
                            // The two selected seats around the gap are reported; the vacant
                            // middle seat is not.
                            if (wrongPatternFits) {
                                invalidSeats.add(
                                    thisRow.first().toValidateSeat(
                                        "INVALID",
                                        errorTextRes
                                    )
                                )
                                invalidSeats.add(
                                    thisRow.last().toValidateSeat(
                                        "INVALID",
                                        errorTextRes
                                    )
                                )
                            }
                        }
                }
            return invalidSeats
        }
    },
    /**
     * Runs the same single-gap check over the whole sorted row with a step of 1. It applies to
     * every technology except 4DX and RE'LUX.
     */
    SkipSeatValidator(R.string.purchase_error_seat_near) {
        private val wrongPattern = arrayOf("SELECTED", "VACANT", "SELECTED")
        private val excludedTechnologies = arrayOf(TECH_4DX, TECH_RELUX)

        override fun isApplicable(technology: String): Boolean {
            return !excludedTechnologies.contains(technology)
        }

        override fun validateRow(
            rowSeats: List<Seat>,
            changeSeatsState: Boolean,
        ): List<ValidateSeat> {
            val invalidSeats = mutableListOf<ValidateSeat>()

            // A row with fewer than three seats yields no windows and so an empty result.
            // Overlapping windows can add the same seat twice: S V S V S reports seat 3 from both
            // window 1–3 and window 3–5.
            rowSeats
                .sortedBy { it.x }
                .windowed(wrongPattern.size, 1, false)
                .map { thisRow ->
                    val wrongPatternFits = thisRow.foldIndexedRight(true) { i, thisSeat, prevResult ->
                        return@foldIndexedRight if (!prevResult) {
                            false
                        } else {
                            thisSeat.seatState == wrongPattern[i]
                        }
                    }
                    if (wrongPatternFits) {
                        invalidSeats.add(
                            thisRow.first().toValidateSeat(
                                "INVALID",
                                errorTextRes
                            )
                        )
                        invalidSeats.add(
                            thisRow.last().toValidateSeat(
                                "INVALID",
                                errorTextRes
                            )
                        )
                    }
                }
            return invalidSeats
        }
    };

    /**
     * Decides whether this constant runs for a show's technology string, using exact,
     * case-sensitive matching against the constant's array.
     */
    abstract fun isApplicable(technology: String): Boolean
    /**
     * Returns the seats to flag, which may be an empty list.
     */
    abstract fun validateRow(
        rowSeats: List<Seat>,
        changeSeatsState: Boolean = true
    ): List<ValidateSeat>
}

const val MAX_SELECTED_SEATS = 10
/**
 * The group size used to chunk 4DX rows in both 4DX validators.
 */
private const val SEATS_IN_ROW_4DX = 4
private const val TECH_4DX = "4DX"
private const val TECH_RELUX = "RE'LUX"

/**
 * Folds from the last element to the first, passing each element's index.
 */
private inline fun <T, R> List<T>.foldIndexedRight(initial: R, operation: (index: Int, T, acc: R) -> R): R =
    foldRightIndexed(initial, operation)
