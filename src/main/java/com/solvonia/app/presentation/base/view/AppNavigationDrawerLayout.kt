/*
 * A drawer layout that shows count badges for bonuses, messages, promos and tickets, and turns
 * taps on its menu rows into a stream of navigation items. Once inflation finishes, bindUI resets
 * the counts and subscribes to each row's clicks, and every tap pushes a NavigationItem into a
 * subject that callers read through menuItemSelected. A drawer listener pushes true on open and
 * false on close into a second subject, exposed by stateChanges. On close, the same listener also
 * scrolls the menu back to the top. open and close act only on the start-gravity drawer and do
 * nothing when it is already in the requested state.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class AppNavigationDrawerLayout : DrawerLayout {

    /**
     * A hot subject with no replay, so a subscriber only gets items selected after it subscribes.
     */
    private val selectItemSubject: PublishSubject<NavigationItem> = PublishSubject.create()
    private val openDrawerSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * The setter writes the value into two text views through formatted string resources, so those
     * views must already be inflated when it runs.
     */
    var bonuses: Int = 0
        set(value) {
            field = value

            findViewById<AppTextView>(R.id.nav_header_bonuses_value).text =
                context.getString(R.string.nav_drawer_header_bonuses, value)
            findViewById<AppTextView>(R.id.nav_item_bonuses_value).text =
                context.getString(R.string.nav_drawer_item_bonuses, value)
        }

    var messages: Int = 0
        set(value) {
            field = value

            // Zero or a negative count hides the badge with INVISIBLE, which keeps its space in
            // the row. For example, messages = 3 shows "3", while messages = -1 hides the badge.
            if (value == 0 || value < 0) {
                findViewById<AppTextView>(R.id.nav_item_messages_value).visibility = View.INVISIBLE
            } else {
                findViewById<AppTextView>(R.id.nav_item_messages_value).text = value.toString()
                findViewById<AppTextView>(R.id.nav_item_messages_value).visibility = View.VISIBLE
            }
        }

    var promos: Int = 0
        set(value) {
            field = value

            if (value == 0 || value < 0) {
                findViewById<AppTextView>(R.id.nav_item_promos_value).visibility = View.INVISIBLE
            } else {
                findViewById<AppTextView>(R.id.nav_item_promos_value).text = value.toString()
                findViewById<AppTextView>(R.id.nav_item_promos_value).visibility = View.VISIBLE
            }
        }

    var tickets: Int = 0
        set(value) {
            field = value

            if (value == 0 || value < 0) {
                findViewById<AppTextView>(R.id.nav_item_tickets_value).visibility = View.INVISIBLE
            } else {
                findViewById<AppTextView>(R.id.nav_item_tickets_value).text = value.toString()
                findViewById<AppTextView>(R.id.nav_item_tickets_value).visibility = View.VISIBLE
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * This runs after whichever of the three super constructors was called.
     */
    init {
        addDrawerListener(object : DrawerLayout.DrawerListener {

            override fun onDrawerOpened(drawerView: View) {
                openDrawerSubject.onNext(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                // Resetting the scroll on every close makes the next open start at the first menu
                // item.
                findViewById<NestedScrollView>(R.id.navigationMenu).scrollTo(0, 0)
                openDrawerSubject.onNext(false)
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
    }

    /**
     * Child views exist only after inflation, which is why bindUI is called here and not from
     * init.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        bindUI()
    }

    /**
     * The subscriptions made here are not kept anywhere, so each further call adds another
     * subscription to every row.
     */
    fun bindUI() {
        // Zero counts hide the three number badges and fill both bonus texts with 0.
        bonuses = 0
        messages = 0
        promos = 0
        tickets = 0

        findViewById<AppTextView>(R.id.nav_debug_menu).visibility = View.GONE

        // The empty onError handler stops a stream error from reaching RxJava's global error
        // handler.
        findViewById<LinearLayout>(R.id.nav_item_club_card).clicks()
            .subscribeBy(onError = {}, onNext = {
                onItemSelected(NavigationItem.CLUB_CARD)
            })

        findViewById<LinearLayout>(R.id.nav_item_profile).clicks()
            .subscribeBy(onError = {}, onNext = {
                onItemSelected(NavigationItem.PROFILE)
            })

        findViewById<LinearLayout>(R.id.nav_item_favorite).clicks()
            .subscribeBy(onError = {}, onNext = {
                onItemSelected(NavigationItem.FAVORITE)
            })

        findViewById<LinearLayout>(R.id.nav_item_credit_card).clicks()
            .subscribeBy(onError = {}, onNext = {
                onItemSelected(NavigationItem.CREDIT_CARD)
            })

        findViewById<LinearLayout>(R.id.nav_item_messages).clicks()
            .subscribeBy(onError = {}, onNext = {
                onItemSelected(NavigationItem.MESSAGES)
            })

        findViewById<LinearLayout>(R.id.nav_item_bonuses).clicks()
            .subscribeBy(onError = {}, onNext = {
                onItemSelected(NavigationItem.BONUSES)
            })

        findViewById<LinearLayout>(R.id.nav_item_promos).clicks()
            .subscribeBy(onError = {}, onNext = {
                onItemSelected(NavigationItem.PROMOS)
            })

        findViewById<LinearLayout>(R.id.nav_item_tickets).clicks()
            .subscribeBy(onError = {}, onNext = {
                onItemSelected(NavigationItem.TICKETS)
            })

        findViewById<LinearLayout>(R.id.nav_item_birthday_ticket).clicks()
            .subscribeBy(onError = {}, onNext = {
                onItemSelected(NavigationItem.BIRTHDAY_TICKET)
            })

        findViewById<LinearLayout>(R.id.nav_item_settings).clicks()
            .subscribeBy(onError = {}, onNext = {
                onItemSelected(NavigationItem.SETTINGS)
            })

        findViewById<LinearLayout>(R.id.nav_item_theaters).clicks()
            .subscribeBy(onError = {}, onNext = {
                onItemSelected(NavigationItem.THEATERS)
            })

        // Logout is reported at once; the menu scroll is reset only after the clicks settle.
        findViewById<LinearLayout>(R.id.nav_item_logout).clicks()
            .doOnNext {
                // This emits once per tap, before the debounce, so a double tap sends LOGOUT
                // twice. debounce then emits on RxJava's computation scheduler, which is why the
                // scroll reset is moved back to the main thread.
                onItemSelected(NavigationItem.LOGOUT)
            }
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onNext = {
                findViewById<NestedScrollView>(R.id.navigationMenu).scrollTo(0, 0)
            })

        findViewById<LinearLayout>(R.id.nav_item_support).clicks()
            .subscribeBy(onError = {}, onNext = {
                onItemSelected(NavigationItem.SUPPORT)
            })
    }

    fun open() {
        // Returns early when the start drawer is already open, so repeated calls have no effect.
        if (isDrawerOpen(GravityCompat.START)) return;
        openDrawer(GravityCompat.START)
    }

    fun close() {
        if (!isDrawerOpen(GravityCompat.START)) return;
        // Closes with animation, and only when the start drawer is currently open.
        closeDrawer(GravityCompat.START, true)
    }

    fun lock() {
        // LOCKED_CLOSED keeps the drawer shut and ignores swipe gestures until unlock is called.
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED)
    }

    fun unlock() {
        setDrawerLockMode(LOCK_MODE_UNLOCKED)
    }

    /**
     * The subject is returned typed as Observable, so callers can subscribe to it but cannot push
     * items into it.
     */
    fun menuItemSelected(): Observable<NavigationItem> {
        return selectItemSubject
    }

    private fun onItemSelected(item: NavigationItem) {
        selectItemSubject.onNext(item)
    }

    /**
     * Unlike menuItemSelected, this returns the subject type itself: true means opened and false
     * means closed.
     */
    fun stateChanges(): PublishSubject<Boolean> {
        return openDrawerSubject
    }
}
