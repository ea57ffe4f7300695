/*
 * Makes ++ on a Boolean variable toggle it, because inc returns the negation.
 */
package com.solvonia.app.presentation.utlis.extensions

operator fun Boolean.inc(): Boolean {
    return !this
}
