/*
 * Reduces an update-user result to its updateProfile flag, and the wrapper returns Boolean?
 * unchanged rather than forcing a value with !!.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.UserQL

object UpdateUserMapper: Function1<UserQL.UpdateUserResult, Boolean?> {
    override fun invoke(it: UserQL.UpdateUserResult): Boolean? {
        return it.updateProfile
    }
}

/**
 * The mapping step of ApiService.updateUser.
 */
internal fun updateUserMapper(result: UserQL.UpdateUserResult) = UpdateUserMapper(result)
