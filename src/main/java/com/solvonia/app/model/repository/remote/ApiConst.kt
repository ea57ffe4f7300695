/*
 * Maps each PaymentMethod to an upper-case string; the when has no else, so a new enum value must
 * be handled here before it compiles.
 */
package com.solvonia.app.model.repository.remote

internal fun PaymentMethod.toText() =
    when (this) {
        PaymentMethod.CASH -> {
            "CASH"
        }

        PaymentMethod.BONUSES -> {
            "BONUSES"
        }

        PaymentMethod.MIXED -> {
            "MIXED"
        }
    }
