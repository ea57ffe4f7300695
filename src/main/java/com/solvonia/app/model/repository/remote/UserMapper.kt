/*
 * Returns the current user, held in the me field of a user query result, as the User for the
 * getUser call.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.User
import com.solvonia.app.model.repository.remote.queries.UserQL

private object UserMapper : (UserQL.UserResult) -> User {
    override fun invoke(it: UserQL.UserResult) = it.me
}

/**
 * The mapping step of ApiService.getUser.
 */
internal fun getUserMapper(result: UserQL.UserResult) = UserMapper(result)
