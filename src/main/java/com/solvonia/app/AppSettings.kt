/*
 * Holds timing constants shared across the app.
 */
package com.solvonia.app

import java.util.concurrent.TimeUnit

class AppSettings {

    companion object {
        //load repeat hours
        const val DAY_HOURS_DELAY = 6
        /**
         * For example, 6 hours converts to 21,600,000 ms.
         */
        val DAY_MILLIS_DELAY = TimeUnit.HOURS.toMillis(DAY_HOURS_DELAY.toLong())
        const val FEED_CASH_TIME_HOURS = 1L
    }

}
