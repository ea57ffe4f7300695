/*
 * String constants for analytics event names, parameter keys and currency labels, grouped into
 * nested objects so callers can build an event name and its keyed value map without repeating
 * literals. Each value is a plain lowercase or uppercase string; changing one changes what is sent
 * under that name. AnalyticsV2.logEvent takes a String event name and a String-keyed map, the
 * shapes these constants fit.
 */
package com.solvonia.app.model

object AF {
    object Event {
        const val AF_VIEW_MOVIE_LIST_SCREEN = "af_view_movie_list_screen"
        const val AF_VIEW_MOVIE_PAGE_SCREEN = "af_view_movie_page_screen"
        const val AF_VIEW_SESSION_SELECTION_SCREEN = "af_view_session_selection_screen"
        const val AF_VIEW_HALL_LAYOUT_SCREEN = "af_view_hall_layout_screen"
        const val AF_VIEW_PAYMENT_SCREEN = "af_view_payment_screen"
        const val AF_COMPLETED_PURCHASE = "af_completed_purchase"
        const val AF_BONUS_PURCHASE = "af_bonus_purchase"
        const val AF_MIXED_PURCHASE = "af_mixed_purchase"
        const val AF_COMPLETE_REGISTRATION = "af_complete_registration"
    }

    object Parameter {
        const val AF_USER_NAME = "af_user_name"
        const val AF_USER_PHONE = "af_user_phone"
        const val AF_USER_EMAIL = "af_user_email"
        const val AF_USER_PK_ID = "af_user_pk_id"
        const val AF_MOVIE_ID = "af_movie_id"
        const val AF_FILM_NAME = "af_film_name"
        const val AF_SHOWTIME_ID = "af_showtime_id"
        const val AF_CURRENCY = "af_currency"
        const val AF_REVENUE = "af_revenue"
        const val AF_BONUS_REVENUE = "af_bonus_revenue"
        const val AF_ORDER_ID = "af_order_id"
        const val AF_QUANTITY = "af_quantity"
    }

    /**
     * Two currency labels: UAH follows the ISO currency code form, while BONUSES is an app-defined
     * label of the same type.
     */
    object Currency {
        const val UAH = "UAH"
        const val BONUSES = "BONUSES"
    }
}
