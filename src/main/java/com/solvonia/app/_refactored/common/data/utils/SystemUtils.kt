/*
 * Holds one process-wide id cache, null until first computed.
 */
package com.solvonia.app._refactored.common.data.utils

object SystemUtils {
    var cachedId: String? = null
}
