/*
 * Declares the navigation contract that screens use. A manager is attached to an activity and a
 * FragmentManager, then adds, replaces or presents fragments in one container, shows dialogs, and
 * walks the back stack by tag or class. Back-action listeners see the top entry's tag first and
 * can consume a back press, while NavigationListener hears about every back stack change.
 */
package com.solvonia.app.presentation.navigation

import android.app.Activity
import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import kotlin.reflect.KClass

interface NavigationManager {
    interface NavigationListener {
        fun onBackStackChanged()
    }

    fun attach(activity: Activity)
    fun attach(fragmentManager: FragmentManager)

    var navigationListener: NavigationListener?
    val context: Context?
    var childNavigationManager: NavigationManager?

    fun add(
        fragment: Fragment,
        enterAnim: Int = 0,
        exitAnim: Int = 0,
        popEnterAnim: Int = 0,
        popExit: Int = 0,
        addToStack: Boolean = true,
        blur: Boolean = false
    )

    /**
     * Unlike add, this replaces what the container holds; in NavigationManagerImpl, blur instead
     * puts a BlurFragment in the container and adds the fragment above it.
     */
    fun show(
        fragment: Fragment,
        enterAnim: Int = 0,
        exitAnim: Int = 0,
        popEnterAnim: Int = 0,
        popExitAnim: Int = 0,
        addToStack: Boolean = true,
        blur: Boolean = false
    )
    fun showRoot(
        fragment: Fragment,
        enterAnim: Int = 0,
        exitAnim: Int = 0,
        popEnterAnim: Int = 0,
        popExitAnim: Int = 0
    )

    fun present(
        fragment: Fragment,
        enterAnim: Int = 0,
        exitAnim: Int = 0,
        popEnterAnim: Int = 0,
        popExitAnim: Int = 0
    )
    fun dismissPresented()

    fun showDialog(fragment: DialogFragment)

    fun backTo(tag: String?): Boolean
    fun backTo(myClass: KClass<*>): Boolean
    fun backBeforeFragment(myClass: KClass<*>): Boolean
    fun back()
    fun popBackStack()

    fun contains(fragmentTag: String): Boolean
    fun contains(fragment: Fragment): Boolean

    fun remove(fragmentTag: String)
    fun remove(fragment: Fragment)

    /**
     * A listener returns true to consume the back press, which in NavigationManagerImpl.back stops
     * later listeners and the default pop.
     */
    fun addOnBackActionListener(listener: ((tag: String) -> Boolean))
    fun removeOnBackActionListener(listener: ((tag: String) -> Boolean))
}
