/*
 * Reduces a BooleanResult domain object to its result flag, serving as the mapping step for
 * purchase cancellation through a private singleton.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.domain.BooleanResult

private object BooleanResultMapper : (BooleanResult) -> Boolean {
    override fun invoke(it: BooleanResult) = it.result
}

/**
 * The mapping step of ApiService.cancelPurchase.
 */
internal fun cancelPurchaseMapper(result: BooleanResult) = BooleanResultMapper(result)
