/*
 * Runs a search screen: text typed into the search field goes through the view model's search
 * transformer, and the resulting lists fill the adapter. A results state from the view model
 * reshapes the constraint layout with a short animation, and a separate stream shows or hides the
 * clear button. Picking an item goes back and hands the item to a listener. All subscriptions
 * share one CompositeDisposable, which is disposed in onPause and rebuilt in onResume. While the
 * fragment is resumed, a global layout listener keeps the content above the soft keyboard.
 */
package com.solvonia.app.presentation.scene.category_feed.search

import android.animation.LayoutTransition
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.presentation.base.view.AppEditText
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.showKeyboard

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class FeedSearchFragment : Fragment() {

    companion object {
        /**
         * The listener is only set through this factory. A fragment that the system recreates with
         * its empty constructor has no listener, so the selection handler falls back to the parent
         * fragment or the activity.
         */
        fun newInstance(listener: FeedSearchFragmentListener): FeedSearchFragment {
            val fragment = FeedSearchFragment()
            fragment.listener = listener
            return fragment
        }
    }

    @Inject lateinit var navigationManager: NavigationManager

    @Inject lateinit var viewModel: FeedSearchViewModel

    private lateinit var adapter: FeedSearchAdapter

    /**
     * Never assumed to be set; the selection handler checks isInitialized before using it.
     */
    private lateinit var listener: FeedSearchFragmentListener

    /**
     * This is a var because a disposed CompositeDisposable rejects new subscriptions, so onResume
     * swaps in a fresh one.
     */
    private var disposable = CompositeDisposable()

    /**
     * Kept in a field so that the exact listener instance added in onResume can be removed in
     * onPause.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { observeLayoutChange() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so the view model and navigation manager already exist when
        // onViewCreated calls bindUI.
        Injector.presentationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_feed_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FeedSearchAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Lets the layout animate size changes of its children, not only views being added or
        // removed.
        requireView().findViewById<ConstraintLayout>(R.id.layout).layoutTransition
                .enableTransitionType(LayoutTransition.CHANGING)
        // This is the first binding. The first onResume finds the disposable still live and does
        // not bind again.
        bindUI(disposable)
    }

    override fun onResume() {
        super.onResume()
        // This branch is only true after an earlier onPause disposed the subscriptions, for
        // example when returning from another screen.
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
            bindUI(disposable)
        }
        view!!.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        showKeyboard(requireView().findViewById<AppEditText>(R.id.searchEditText))
    }

    override fun onPause() {
        super.onPause()
        // Stops every UI stream while paused. The second dispose in onDestroy has no further
        // effect, because disposing twice is harmless.
        disposable.dispose()
        requireView().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun bindUI(disposable: CompositeDisposable) {
        // textChanges emits the current text when subscribed, then emits every later edit. Each
        // value becomes a String, passes through the view model's search transformer, and the list
        // it produces replaces the adapter contents.
        disposable += requireView().findViewById<AppEditText>(R.id.searchEditText)
                .textChanges()
                .map({ it.toString() })
                .compose(viewModel.search())
                .subscribeBy(
                        onError = {  },
                        onNext = { newItems ->
                            this.adapter.updateItems(newItems)
                        }
                )
        // For each state, the current constraints are cloned and edited. beginDelayedTransition
        // then runs before applyTo, so the change animates over 200 ms. In DEFAULT, the search box
        // bottom is pinned to the parent bottom. EMPTY and DONE free that bottom and show only the
        // empty view or only the list.
        disposable += viewModel.resultsState()
                .subscribeBy(
                        onError = {  },
                        onNext = { state ->
                            val constraintSet = ConstraintSet()
                            constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.layout))

                            when (state!!) {
                                FeedSearchViewModel.ResultsState.DEFAULT -> {
                                    constraintSet.connect(R.id.searchLayout, BOTTOM, PARENT_ID, BOTTOM)
                                    constraintSet.setVisibility(R.id.recyclerView, INVISIBLE)
                                    constraintSet.setVisibility(R.id.emptyView, INVISIBLE)
                                }
                                FeedSearchViewModel.ResultsState.EMPTY -> {
                                    constraintSet.clear(R.id.searchLayout, BOTTOM)
                                    constraintSet.setVisibility(R.id.recyclerView, INVISIBLE)
                                    constraintSet.setVisibility(R.id.emptyView, VISIBLE)
                                }
                                FeedSearchViewModel.ResultsState.DONE -> {
                                    constraintSet.clear(R.id.searchLayout, BOTTOM)
                                    constraintSet.setVisibility(R.id.recyclerView, VISIBLE)
                                    constraintSet.setVisibility(R.id.emptyView, INVISIBLE)
                                }
                                else -> {}
                            }

                            TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.layout),
                                    AutoTransition().setDuration(200))
                            constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.layout))
                        }
                )
        disposable += viewModel.isClearButtonVisible()
                .subscribeBy(
                        onError = {  },
                        onNext = { isVisible ->
                            requireView().findViewById<ImageButton>(R.id.clearInputButton)
                                    .visibility = if (isVisible) VISIBLE else INVISIBLE
                        }
                )
        // Setting the text to null makes the field emit empty text, which goes through the search
        // stream again.
        disposable += requireView().findViewById<ImageButton>(R.id.clearInputButton).clicks()
                .subscribeBy(
                        onError = {  },
                        onNext = {
                            requireView().findViewById<AppEditText>(R.id.searchEditText).text = null
                        }
                )
        // Goes back first and then delivers the item. The target is the factory's listener,
        // otherwise the parent fragment or activity if it implements the interface. If there is no
        // such target, the item is dropped.
        disposable += viewModel.selectedItem().subscribeBy(
                onError = {  },
                onNext = { item ->
                    navigationManager.back()
                    val target = if (::listener.isInitialized) listener
                            else (parentFragment ?: activity) as? FeedSearchFragmentListener
                    target?.onSearchItemSelected(item)
                }
        )
    }

    // Keeps the layout above the soft keyboard by matching its bottom margin to the hidden part of the window.
    private fun observeLayoutChange() {
        // Does nothing if the view has already been torn down.
        view?.let { rootView ->
            val screenFrame = Rect()
            // The bottom of the visible frame is where the part of the window not covered by the
            // keyboard ends.
            rootView.findViewById<ConstraintLayout>(R.id.layout).getWindowVisibleDisplayFrame(screenFrame)
            val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
            val layoutParams2 = rootView.findViewById<ConstraintLayout>(R.id.layout)
                    .layoutParams as ViewGroup.MarginLayoutParams

            // Example: with topMargin 0, root height 2000 and frame bottom 1200, the margin is
            // 800. Once the keyboard closes, the frame bottom is 2000 and the margin is 0.
            val marginBottom = layoutParams.topMargin + rootView.height - screenFrame.bottom
            // Returning early when nothing changed stops requestLayout from setting off another
            // global layout pass and calling this method again endlessly.
            if (marginBottom == layoutParams2.bottomMargin) {
                return
            } else {
                layoutParams2.bottomMargin = marginBottom
            }
            rootView.findViewById<ConstraintLayout>(R.id.layout).requestLayout()
        }
    }

    /**
     * Implemented by whoever receives the item chosen on this screen.
     */
    interface FeedSearchFragmentListener {
        fun onSearchItemSelected(item: FeedItem)
    }
}
