/*
 * Realm-stored theater-scheme seat that implements SelectedSeats through its id and seatState,
 * with sector, row and seat labels, a float bounding box and a seat type code.
 */
package com.solvonia.app.model.data

import com.solvonia.app.presentation.base.view.theaterScheme.SelectedSeats

import io.realm.RealmObject

open class Seat : RealmObject(), SelectedSeats
{
    companion object
    {
        // State strings; seatState itself starts as null, none of these.
        const val OCCUPIED = "OCCUPIED"
        const val VACANT = "VACANT"
        const val SELECTED = "SELECTED"
        const val INVALID = "INVALID"

        const val TYPE_REGULAR = "001"
        const val TYPE_VIP = "002"
        const val TYPE_SPECIAL = "003"

        // Each key's text equals the name of a field below.
        const val ID_SECTOR = "idSector"
        const val ROW = "row"
        const val SEAT = "seat"
        const val ID = "id"
        const val X = "x"
        const val Y = "y"
        const val WIDTH = "width"
        const val HEIGHT = "height"
    }

    override var id: String = ""

    var idSector: String = ""

    var row: String = ""

    var seat: String = ""

    var x: Float = 0f

    var y: Float = 0f

    var width: Float = 0f

    var height: Float = 0f

    override var seatState: String? = null

    var idTypeOfSeat: String = ""
}
