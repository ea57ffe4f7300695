/*
 * Mutable holder for the auth form's values; text fields default to empty strings, while gender
 * and birthday default to null.
 */
package com.solvonia.app.presentation.scene.auth

import java.util.Date

class AuthData(
    var name: String = "",
    var gender: String? = null,
    var phoneNumber: String = "",
    var smsCode: String = "",
    var email: String = "",
    var password: String = "",
    var birthDay: Date? = null
)
