/*
 * Groups three fixed string constants under the nested Vat object.
 */
package com.solvonia.app._refactored.common.domain

object CommonConst {
    object Vat {
        const val PERCENT_18 = "НДС18"
        const val PERCENT_20 = "НДС20"
        const val WITHOUT = "БезНДС"
    }
}
