/*
 * Checks a seat selection against row rules chosen by technology. setScheme and setTechnology must
 * both run before validate or validateAll, since both fields are lateinit. Each selected row's
 * scheme seats are synced to the selection, then every applicable ShowTimeSeatsValidatorSetting
 * checks that row. Invalid seats persist across calls in two sets, which getAllInvalidSeat merges.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

import com.solvonia.app.model.data.Seat
import com.solvonia.app.presentation.utlis.extensions.ValidateSeat
import io.realm.RealmList

class SeatValidator {

    private val currentInvalidList = mutableSetOf<ValidateSeat>()

    private val newInvalidList = mutableSetOf<ValidateSeat>()

    private lateinit var technology: String

    private lateinit var rowScheme: Map<String, List<Seat>>

    fun setScheme(seats: RealmList<Seat>) {
        this.rowScheme = seats.groupBy { it.row }
    }

    fun setTechnology(technology: String) {
        this.technology = technology
    }

    /**
     * Each setting whose isApplicable accepts the technology checks the whole row, and the results
     * are concatenated, so one seat can appear more than once.
     */
    private fun applyValidators(seats: List<Seat>): List<ValidateSeat> = ShowTimeSeatsValidatorSetting.values().asSequence()
        .filter { it.isApplicable(technology) }
        .flatMap { sequenceOf(it.validateRow(seats)) }
        .toList()
        .flatten()

    fun validate(selectedSeat: List<ValidateSeat>): List<ValidateSeat> {
        // Captures ids before clearing, so the split below can tell repeated failures from new
        // ones.
        val oldListId = currentInvalidList.map { it.id }

        currentInvalidList.clear()
        newInvalidList.clear()

        // Seats that were already invalid stay current; newly found ones are held until getAllInvalidSeat
        selectedSeat
            .filter { it.seatState == "SELECTED" || it.seatState == "INVALID" }
            .groupBy { it.row }
            .map { row ->
                val selectedSeatId = row.value.map { it.id }
                // The !! throws when a selected seat's row is missing from the scheme.
                // syncSeatState mutates the scheme's own Seat objects.
                applyValidators(rowScheme[row.key]!!.map { syncSeatState(selectedSeatId, it); it })
            }.flatten().toSet()
            .forEach {
                if (oldListId.contains(it.id))
                    currentInvalidList.add(it)
                else
                    newInvalidList.add(it)
            }
        return currentInvalidList.map { it.copy() }
    }


    fun validateAll(selectedSeat: List<ValidateSeat>): Boolean {
        // A seat already marked INVALID fails immediately, without running the validators.
        if (selectedSeat.any { it.seatState == "INVALID" }) {
            return false
        }

        return selectedSeat
            .filter { it.seatState == "SELECTED" }
            .groupBy { it.row }
            .map { row ->
                val selectedSeatId = row.value.map { it.id }
                applyValidators(rowScheme[row.key]!!.map { syncSeatState(selectedSeatId, it); it })
            }
            .flatten()
            .isEmpty()
    }

    fun getAllInvalidSeat(): List<ValidateSeat> {
        currentInvalidList.addAll(newInvalidList)
        newInvalidList.clear()
        return currentInvalidList.map { it.copy() }
    }

    private fun syncSeatState(
        selectedEntryIds: List<String>,
        seat: Seat
    ) {
        // A seat dropped from the selection reverts to VACANT, but OCCUPIED seats keep their
        // state.
        if (selectedEntryIds.contains(seat.id)) {
            seat.seatState = "SELECTED"
        } else if (seat.seatState != "OCCUPIED") {
            seat.seatState = "VACANT"
        }
    }
}
