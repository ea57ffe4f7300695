/*
 * Implements NavigationManager over one FragmentManager and one container view id, committing
 * every transaction with commitAllowingStateLoss. Both attach calls must run before any
 * navigation, since activity and fragmentManager are lateinit and context reads activity.
 * Attaching the FragmentManager also forwards its back stack changes to navigationListener.
 * Fragments are tagged with getAppTag, and stack entries are named with the same tag, which
 * backTo, backBeforeFragment and the back listeners rely on. A back press goes to listeners first,
 * then to the primary fragment's child stack, and finally pops the activity's stack or finishes
 * it.
 */
package com.solvonia.app.presentation.navigation

import android.app.Activity

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.BlurFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.getAppTag

import kotlin.reflect.KClass

class NavigationManagerImpl(private val containerId: Int = R.id.container_root) :
    NavigationManager {

    private lateinit var activity: Activity
    private lateinit var fragmentManager: FragmentManager
    /**
     * Set only by present, and kept off the back stack; remove clears it, and the next present
     * replaces it.
     */
    private var presentedFragment: Fragment? = null

    private var navigationListener0: NavigationManager.NavigationListener? = null

    override var navigationListener: NavigationManager.NavigationListener?
        get() = navigationListener0
        set(value) {
            navigationListener0 = value
        }

    private var child: NavigationManager? = null
    override var childNavigationManager: NavigationManager?
        get() = child
        set(value) {
            child = value
        }

    override val context
        get() = activity

    override fun attach(activity: Activity) {
        this.activity = activity
    }

    override fun attach(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
        // navigationListener is read at each change, so a listener set after attach still gets
        // called.
        fragmentManager.addOnBackStackChangedListener { navigationListener?.onBackStackChanged() }
    }

    override fun add(
        fragment: Fragment,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExit: Int,
        addToStack: Boolean,
        blur: Boolean
    ) {
        Log.d("fragment ${fragment.getAppTag()}")
        val tag = fragment.getAppTag()
        var transaction = fragmentManager.beginTransaction()
        // The BlurFragment joins the same transaction, so popping this entry removes both the blur
        // and the fragment.
        if (blur) {
            transaction = transaction.setCustomAnimations(
                com.solvonia.app.R.anim.fade_in,
                0,
                0,
                com.solvonia.app.R.anim.fade_out
            )
                .add(containerId, BlurFragment(), null)
        }
        // Animations apply only to operations added after each setCustomAnimations call, so the
        // blur keeps its fade.
        transaction = transaction.setCustomAnimations(
            enterAnim,
            exitAnim,
            popEnterAnim,
            popExit
        )
            .add(containerId, fragment, tag)
        // Without an entry, back cannot remove the added fragment.
        if (addToStack)
            transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }

    override fun show(
        fragment: Fragment,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int,
        addToStack: Boolean,
        blur: Boolean
    ) {
        Log.d("fragment ${fragment.getAppTag()} addToStack $addToStack")
        val tag = fragment.getAppTag()
        var transaction = fragmentManager.beginTransaction()
        // Replace takes every fragment out of the container, including any earlier blur layer.
        if (!blur) {
            transaction = transaction.setCustomAnimations(
                enterAnim,
                exitAnim,
                popEnterAnim,
                popExitAnim
            ).replace(containerId, fragment, tag)
        } else {
            // With blur, the container is cleared in favour of a new untagged BlurFragment, and
            // the target is then added above it in the same transaction.
            transaction = transaction.setCustomAnimations(
                0,
                com.solvonia.app.R.anim.fade_out,
                0,
                com.solvonia.app.R.anim.fade_out,
            ).replace(containerId, BlurFragment(), null)

            transaction = transaction.setCustomAnimations(
                enterAnim,
                exitAnim,
                popEnterAnim,
                popExitAnim
            ).add(containerId, fragment, tag)
        }
        if (addToStack)
            transaction.addToBackStack(tag)

        transaction.commitAllowingStateLoss()
    }

    override fun showRoot(
        fragment: Fragment,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int
    ) {
        Log.d("fragment ${fragment.getAppTag()}")
        // popAll only queues the pop, but it runs before the transaction below, so the new root
        // becomes the only entry.
        popAll()
        val transaction = fragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
            .replace(containerId, fragment, fragment.getAppTag())
            .setPrimaryNavigationFragment(fragment)
            .addToBackStack(fragment.getAppTag())
        transaction.commitAllowingStateLoss()
    }

    override fun present(
        fragment: Fragment,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int
    ) {
        Log.d("fragment ${fragment.getAppTag()}")
        val transaction = fragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        // Dropping the previous fragment in the same transaction keeps at most one presented
        // fragment.
        presentedFragment?.also {
            transaction.remove(it)
        }
        transaction.add(containerId, fragment, fragment.getAppTag())
        transaction.commitAllowingStateLoss()

        // The field is set right after commit, even though the transaction itself may still be
        // pending.
        presentedFragment = fragment
    }

    override fun showDialog(fragment: DialogFragment) {
        Log.d("fragment ${fragment.getAppTag()}")
        // The dialog runs its own transaction and is not tracked as presented.
        fragment.show(fragmentManager, fragment.getAppTag())
    }

    override fun contains(fragment: Fragment): Boolean {
        // This checks only the fragments the manager currently holds, so ones in still-pending
        // transactions do not count.
        return fragmentManager.fragments.contains(fragment)
    }

    override fun contains(fragmentTag: String): Boolean {
        return fragmentManager.findFragmentByTag(fragmentTag) != null
    }

    override fun remove(fragment: Fragment) {
        Log.d("fragment ${fragment.getAppTag()}")
        if (fragment == presentedFragment)
            presentedFragment = null

        // Running pending transactions first means a fragment from a just-committed add is in
        // place to be removed.
        fragmentManager.executePendingTransactions()

        fragmentManager.beginTransaction()
            .remove(fragment).commitAllowingStateLoss()
    }

    override fun remove(fragmentTag: String) {
        Log.d("fragment tag $fragmentTag")
        fragmentManager.findFragmentByTag(fragmentTag)?.also {
            remove(it)
        }
    }

    override fun dismissPresented() {
        Log.d()
        presentedFragment?.also {
            remove(it)
        }
    }

    override fun backTo(myClass: KClass<*>): Boolean {
        // String.getAppTag(myClass) must produce the same tag that fragment.getAppTag() gave when
        // the fragment was shown; otherwise contains fails and false is returned.
        return backTo(String.getAppTag(myClass))
    }

    override  fun backBeforeFragment(myClass: KClass<*>): Boolean {
        return backBeforeFragment(String.getAppTag(myClass))
    }

    override fun backTo(tag: String?): Boolean {
        Log.d("fragment tag $tag")
        if (tag != null && contains(tag)) {
            // Flag 0 keeps the named entry: with stack A, B, C, backTo(B) leaves A, B, while
            // backBeforeFragment(B) leaves only A. Popping is asynchronous, so true means the pop
            // was queued.
            fragmentManager.popBackStack(tag, 0)
            return true
        }
        return false
    }

    private fun backBeforeFragment(tag: String?): Boolean {
        Log.d("fragment tag $tag")
        if (tag != null && contains(tag)) {
            fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return true
        }
        return false
    }

    override fun back() {
        Log.d("NavigationManager back")
        // Needs a non-empty back stack whenever a listener is registered, since the top entry name
        // is read; every entry is named with its fragment's tag.
        for (listener in backActionListeners) {
            // Listeners are added at index 0, so the most recently added one runs first.
            if (listener.invoke(
                    fragmentManager.getBackStackEntryAt(
                        fragmentManager.backStackEntryCount - 1
                    ).name!!
                )
            ) {
                return
            }
        }
        popBackStack()
    }

    override fun popBackStack() {
        // Example: if the root's child stack has 2 entries, one child entry is popped. With 1
        // child entry, control falls to the activity's stack, which finishes the activity when it
        // holds exactly 1 entry and pops otherwise.
        val rootFragment = fragmentManager.primaryNavigationFragment
        if (rootFragment != null) {
            val rootFragmentBackStackSize = rootFragment.childFragmentManager.backStackEntryCount
            if (BACK_STACK_ROOT_COUNT < rootFragmentBackStackSize) {
                rootFragment.childFragmentManager.popBackStackImmediate()
                return
            }
        }
        if (BACK_STACK_ROOT_COUNT == fragmentManager.backStackEntryCount) {
            activity.finish()
        } else {
            fragmentManager.popBackStackImmediate()
        }
    }



    private fun popAll() {
        if (0 != fragmentManager.backStackEntryCount) {
            // Popping inclusively from the first entry's id clears the whole stack.
            val id = fragmentManager.getBackStackEntryAt(0).id
            fragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private val backActionListeners = mutableListOf<((tag: String) -> Boolean)>()

    override fun addOnBackActionListener(listener: (tag: String) -> Boolean) {
        backActionListeners.add(0, listener)
        Log.d()
    }

    override fun removeOnBackActionListener(listener: (tag: String) -> Boolean) {
        // Removal uses equality, so the same lambda instance passed to addOnBackActionListener
        // must be passed here.
        backActionListeners.remove(listener)
        Log.d()

    }

    companion object {
        // Back stack size at which only the root entry is left
        private const val BACK_STACK_ROOT_COUNT = 1
    }
}
