package com.solvonia.app.model.repository.remote

/**
 * Enumerates three payment methods, and declaration order fixes each ordinal.
 */
enum class PaymentMethod{
    CASH,
    BONUSES,
    MIXED
}
