/*
 * Reduces an upload-photo result to its result flag, and the wrapper keeps the nullable Boolean?
 * instead of forcing a value with !!.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.UserQL

object UploadPhotoMapper:Function1<UserQL.UploadPhotoResult,Boolean?>{
    override fun invoke(it: UserQL.UploadPhotoResult): Boolean? {
        return it.result
    }
}

/**
 * The mapping step of ApiService.uploadPhoto.
 */
internal fun uploadPhotoMapper(result: UserQL.UploadPhotoResult) = UploadPhotoMapper(result)
