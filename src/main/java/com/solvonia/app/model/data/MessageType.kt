package com.solvonia.app.model.data

/**
 * Parsing with valueOf is case-sensitive; renaming a constant makes old names throw
 * IllegalArgumentException.
 */
enum class MessageType{
    MOVIE_RELEASE, //Выход в прокат
    MOVIE_ON_SALE,
    TICKETS_REMINDER, //Напоминание о билетах
    BOOKING_REMINDER, //Напоминание о брони
    SCHEDULE_UPDATE,
    SCHEDULE_UPDATE_IMAX,
    SPECIAL_OFFER,
    NEWS,
    BONUSES_CHANGED,
    BIRTHDAY_REMINDER,
    CLUB_CARD_USAGE,
    CLUB_CARD_REMINDER,
    BIRTHDAY_PROMOCODE_INFO,
    TICKET_SENT,
    TICKET_RECEIVED,
    PROFILE_UPDATED,
    NEW_TICKETS,
    TICKETS_RETURNED
}
