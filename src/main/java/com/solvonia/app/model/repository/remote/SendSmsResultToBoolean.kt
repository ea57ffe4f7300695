/*
 * Reduces an SMS-sending result to its boolean result field, which ApiService.sendSms returns to
 * its caller.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.AuthQL

internal object SendSmsResultToBoolean : (AuthQL.SendSMSResult) -> Boolean
{
	override fun invoke(it: AuthQL.SendSMSResult) = it.result
}

/**
 * The mapping step of ApiService.sendSms.
 */
internal fun sendSmsMapper(result: AuthQL.SendSMSResult) = SendSmsResultToBoolean(result)
