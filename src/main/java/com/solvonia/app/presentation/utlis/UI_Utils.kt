/*
 * Chooses the glass instruction text for a ticket from the glass and seat counts.
 */
package com.solvonia.app.presentation.utlis

import android.content.res.Resources
import com.solvonia.app.R

open class UI_Utils {
    companion object {

        fun getTicketGlassInstruction(glassesCount: Int, seatsCount: Int, resources: Resources): String =
                when (val differenceCount = seatsCount - glassesCount) {
                    seatsCount -> {
                        resources.getString(R.string.ticket_glass_instruction_none)
                    }
                    0 -> {
                        resources.getString(R.string.ticket_glass_instruction_all)
                    }
                    else -> {
                        resources.getQuantityString(R.plurals.ticket_glass_instruction_some, glassesCount, glassesCount)
                    }
                }
    }
}
