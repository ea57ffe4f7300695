/*
 * Turns gender values into display items with localized names from string resources, keeping the
 * input order.
 */
@file:JvmName("GenderUIItemKt")

package com.solvonia.app.presentation.utlis.UIModel

import android.content.res.Resources
import com.solvonia.app.R

fun mapGenderDataToGanderUi(values: Array<UserUIModel.Gender>, resources: Resources) = arrayListOf<GenderUIItem>().apply {
    values.forEach { gender ->
        val localName = when(gender){
            UserUIModel.Gender.MALE -> resources.getString(R.string.auth_sex_male)
            UserUIModel.Gender.FEMALE -> resources.getString(R.string.auth_sex_female)
        }

        this.add(GenderUIItem(gender, localName))
    }
}
