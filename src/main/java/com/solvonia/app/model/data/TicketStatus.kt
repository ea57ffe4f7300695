/*
 * Names the three states a ticket may have, with no data or behaviour attached.
 */
package com.solvonia.app.model.data

enum class TicketStatus {
    USED, PURCHASED, CLEARANCE
}
