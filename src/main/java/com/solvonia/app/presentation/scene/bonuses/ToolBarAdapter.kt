/*
 * Shows bonus categories as tabs in a TabLayout and reports clicks on active tabs through a
 * subject. setData rebuilds the tabs and restores the remembered selection. Selections made by the
 * code itself run with enableClickSubject off, so they emit nothing, and choosing an inactive tab
 * sends the selection back to the previous tab.
 */
package com.solvonia.app.presentation.scene.bonuses

import com.google.android.material.tabs.TabLayout
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.BonusCategoryUIModel
import com.solvonia.app.presentation.utlis.extensions.getItemOrNull
import io.reactivex.subjects.PublishSubject

class ToolBarAdapter {
    private val data = ArrayList<BonusCategoryUIModel>()

    private val clickSubject = PublishSubject.create<BonusCategoryUIModel>()

    private var myTabLayout: TabLayout? = null

    private fun emmitClickSubject(position: Int) {
        if (enableClickSubject)
            clickSubject.onNext(data[position])
    }

    private var enableClickSubject = true
    /**
     * Kept across setData calls so a rebuild can restore it.
     */
    var selectPosition: Int = 0

    fun setData(data: List<BonusCategoryUIModel>, tabLayout: TabLayout) {
        myTabLayout = tabLayout
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
    private var lastTabPosition = 0
    private fun notifyDataSetChanged() {
        myTabLayout?.removeAllTabs()

        // The listener stays detached while tabs are rebuilt and the selection restored, so
        // neither reaches onTabSelected.
        myTabLayout?.removeOnTabSelectedListener(tabListener)

        myTabLayout?.let { myTab ->
            data.forEachIndexed { index, bonusCategoryUIModel ->
                myTab.addTab(myTab.newTab().setText(bonusCategoryUIModel.title))
            }
            selectTabAtOrNext(selectPosition)
            myTab.addOnTabSelectedListener(tabListener)
        }
    }

    private var tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            emmitClickSubject(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // TabLayout calls this for the old tab before onTabSelected for the new one, so
            // lastTabPosition holds the tab to return to.
            lastTabPosition = tab.position
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            selectPosition = tab.position
            if (data[tab.position].isActive)
                emmitClickSubject(tab.position)
            else
                selectTabProgrammatically(lastTabPosition)
        }

    }

    fun clicks(): PublishSubject<BonusCategoryUIModel> {
        return clickSubject
    }

    fun getItem(position: Int): BonusCategoryUIModel? {
        return data.getItemOrNull(position)
    }

    private fun selectTabProgrammatically(position: Int) {
        // select() calls the listener synchronously, so clearing the flag around it suppresses the
        // click.
        enableClickSubject = false
        myTabLayout?.getTabAt(position)?.select()
        enableClickSubject = true
    }

    fun selectByChildPosition(it: Int) {
        Log.d()
        enableClickSubject = false
        // With categories 0..1 and 2..3, child position 3 selects tab 1; positions outside every
        // range fall back to tab 0.
        myTabLayout?.getTabAt(findPositionByChild(it))?.select()
        enableClickSubject = true
    }

    // Selects the tab at the given position, or the next active one after it
    private fun selectTabAtOrNext(position: Int) {
        var _pos = position
        val lastIndex = data.size - 1
        // With an empty list or a position past the end, nothing is selected; with inactive,
        // active and position 0, tab 1 is chosen.
        if (position > lastIndex) return
        while (!data[_pos].isActive) {
            if (_pos == lastIndex) return
            _pos++
        }
        Log.d("" + _pos)
        selectTabProgrammatically(_pos)
    }

    private fun findPositionByChild(position: Int): Int {
        data.forEachIndexed { index, bonusCategoryUIModel ->
            val start = bonusCategoryUIModel.positionStart
            val end = bonusCategoryUIModel.positionEnd
            if (position in start..end)
                return index
        }
        return 0
    }

    fun onPause() {
        // Until setData supplies a layout again, rebuilds and programmatic selection do nothing.
        myTabLayout = null
    }

}
