/*
 * Declares a fixed set of navigation destinations as enum constants, with NOTHING first at ordinal
 * zero.
 */
package com.solvonia.app.presentation.base.view

enum class NavigationItem {
    NOTHING,
    CLUB_CARD,
    PROFILE,
    FAVORITE,
    CREDIT_CARD,
    MESSAGES,
    BONUSES,
    PROMOS,
    TICKETS,
    BIRTHDAY_TICKET,
    SETTINGS,
    THEATERS,
    SUPPORT,
    DEBUG_MENU,
    LOGOUT
}
