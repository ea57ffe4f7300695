/*
 * String ids that mark filter tags which do not come from the feed.
 */
package com.solvonia.app.presentation.scene.category_feed.filterTag

object FiltersConst {
    const val MIN_PRICE_TICKETS = "min_price_tickets"
    const val BONUS_TICKETS = "bonus_tickets"
    const val VACANT_SEATS = "vacant_seats"
}
