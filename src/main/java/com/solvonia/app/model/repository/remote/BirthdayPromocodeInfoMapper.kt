/*
 * Unwraps the birthdayPromocodeInfo field of the query result as the BirthdayPromocodeInfo data
 * model, returning that object as is, with no checks on its contents.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.BirthdayPromocodeInfo
import com.solvonia.app.model.repository.remote.queries.BirthdayPromocodeInfoQL

private object BirthdayPromocodeInfoMapper : (BirthdayPromocodeInfoQL.Result) -> BirthdayPromocodeInfo {
    override fun invoke(it: BirthdayPromocodeInfoQL.Result) = it.birthdayPromocodeInfo
}

/**
 * The mapping step of ApiService.getBirthdayPromocodeInfo.
 */
internal fun getBirthdayPromocodeInfoMapper(result: BirthdayPromocodeInfoQL.Result) = BirthdayPromocodeInfoMapper(result)
