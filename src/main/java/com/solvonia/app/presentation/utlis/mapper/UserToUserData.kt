/*
 * Builds a new Realm User from profile input, copying names, birthday, gender and contact fields
 * and storing secretWord as password; other User fields keep their defaults.
 */
package com.solvonia.app.presentation.utlis.mapper

import com.solvonia.app.model.data.User
import com.solvonia.app.model.domain.UserDataModel

fun updateProfileToRealmUser(inputProfile: UserDataModel.InputProfile) =
  User().apply {
    this.firstName = inputProfile.firstName
    this.lastName = inputProfile.lastName
    this.birthday = inputProfile.birthday
    this.gender = inputProfile.gender
    this.email = inputProfile.email
    this.phone = inputProfile.phone
    this.password = inputProfile.secretWord
  }
