/*
 * Converts a Theater into a TheaterUIModel field by field. It renames descriptionUrl to url and
 * passes phones and photos through toList.
 */
@file:JvmName("TheaterUIModelKt")

package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.model.data.Theater

fun Theater.toUIModel() = TheaterUIModel(
    id = id,
    name = name,
    address = address,
    lat = lat,
    lon = lon,
    phones = phones.toList(),
    photos = photos.toList(),
    url = descriptionUrl
)
