/*
 * Shared date patterns with a zone offset, and a read timeout of 30002 milliseconds.
 */
package com.solvonia.app.model.repository.remote

object ApiConfig {

    object Format {
        const val DATE = "yyyy-MM-dd Z"
        const val DATE_TIME = "yyyy-MM-dd HH:mm:ss Z"
    }

    const val READ_TIMEOUT_MILLISECONDS = 30L * 1000 + 2

}
