/*
 * Returns the untyped checkout map from a transaction response, leaving interpretation of its
 * String keys and Any values to callers.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.TransactionQL

private object CheckoutMapper : (TransactionQL.CheckoutResult) -> Map<String, Any> {
    override fun invoke(it: TransactionQL.CheckoutResult) = it.checkout
}

/**
 * The mapping step of ApiService.checkout.
 */
internal fun checkoutMapper(result: TransactionQL.CheckoutResult) = CheckoutMapper(result)
