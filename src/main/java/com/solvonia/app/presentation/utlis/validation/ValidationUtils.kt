/*
 * Detects debug phone numbers: exactly 13 characters once spaces are removed, starting with the
 * debug code, optionally after +38, 38 or 8.
 */
package com.solvonia.app.presentation.utlis.validation

fun String.isDebugPhoneNumber(): Boolean {
    val phoneNumber = trim().replace(" ", "")
    if (phoneNumber.length != 13) return false
    return phoneNumber.matches("^(\\+38$DEBUG_CODE|38$DEBUG_CODE|8$DEBUG_CODE|$DEBUG_CODE).*".toRegex())
}

private const val DEBUG_CODE = "018"
