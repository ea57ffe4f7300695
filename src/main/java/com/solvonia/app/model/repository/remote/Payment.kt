/*
 * Groups string constants for the payment gate, settlement types and payment system identifiers.
 */
package com.solvonia.app.model.repository.remote

object Payment {
    object Gate {
        const val PRIVATE_PAY = "privatPay"
    }

    object SettlementType {
        const val creditcard = "creditcard"
        /**
         * Declared as val rather than const because a const cannot hold null.
         */
        val bonuses: String? = null
    }

    object SystemId {
        const val platon = "Platon"
        const val masterPass = "MasterPass"
        const val privatPay = "privatPay"
        const val gpay = "googlePay"
        val bonuses: String? = null
    }
}
