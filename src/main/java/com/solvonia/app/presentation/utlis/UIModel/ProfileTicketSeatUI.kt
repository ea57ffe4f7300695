/*
 * Mutable display model for one ticket seat; seatRow and seatPlace override CompareTicket members,
 * and hasGlasses has no default, so every construction must pass it.
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.presentation.utlis.extensions.CompareTicket
import java.util.Date

data class ProfileTicketSeatUI(
    var ticketId: String? = "",
    var ticketBarcode: String? = "",
    var seatId: String? = "",
    override var seatRow: String = "",
    override var seatPlace: String = "",
    var vaTrade: String? = "",
    var statusDate: Date? = Date(),
    var prices: List<TicketPriceUI> = emptyList(),
    var hasGlasses: Boolean
) : CompareTicket
