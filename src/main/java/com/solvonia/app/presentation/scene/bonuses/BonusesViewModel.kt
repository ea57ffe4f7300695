/*
 * Turns the stored user's bonus balance and the current theater's bonus list into UI models for
 * the bonuses screen. bindUserBonuses builds a shared balance stream and keeps it in a field, and
 * bindTheaterBonuses reads that field, so it must be called second. Each balance emission starts a
 * live bonus-list stream, and every list change is paired with the latest balance to split the
 * list into an available and an unavailable category.
 */
package com.solvonia.app.presentation.scene.bonuses

import com.solvonia.app.R
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.TheatersDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.local.dataBaseRxUtil.ObservableDataBaseObject
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.ObservableList
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.RealmObservableList
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.utlis.UIModel.BonusCategoryUIModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class BonusesViewModel @Inject constructor(
    private val navigationManager: NavigationManager,
    private val userDataModel: UserDataModel,
    private val theatersDataModel: TheatersDataModel,
    private val authDataModel: AuthDataModel,
    private val resourcesProvider: ResourcesProvider
) : BaseViewModel {

    private lateinit var userBonusesObservable: Observable<Opt<Int>>

    fun bindUserBonuses(): Observable<Opt<Int>> {
        // replay(1) with refCount lets both bind methods share one upstream subscription, and a
        // late subscriber gets the last balance at once.
        userBonusesObservable = ObservableDataBaseObject({ realm -> Opt(userDataModel.getUser()) }) { it.bonuses }.create()
            .observeOn(AndroidSchedulers.mainThread())
            .replay(1)
            .refCount()
        return userBonusesObservable
    }

    fun bindTheaterBonuses(): Observable<Triple<List<BonusCategoryUIModel>, List<BonusAdapter.BonusUIModel>, Opt<Int>>> {
        // Each balance emission subscribes to a new change stream of the theater's bonuses, mapped
        // to adapter models.
        val activeBonuses = userBonusesObservable.flatMap {
            RealmObservableList(
                theatersDataModel.getBonuses(authDataModel.theaterFeedIdOrDefault()),
                { BonusAdapter.BonusUIModel(it.id, it.title, convertBonusType(it.type), it.price) }
            ).changes()
        }
        // withLatestFrom emits only when the list stream emits, and drops list changes that arrive
        // before any balance exists.
        return activeBonuses.withLatestFrom(userBonusesObservable, BiFunction {
            a: ObservableList.Changes<List<BonusAdapter.BonusUIModel>>,
            b: Opt<Int> ->
            val categoryUIModels = ArrayList<BonusCategoryUIModel>()
            val firstUnavailable = findFirstUnavailablePosition(a.list, b.value)
            // Ranges are inclusive and contiguous: prices 50, 100, 200 with balance 120 give
            // firstUnavailable 2, so available is 0..1 and unavailable 2..3; with no balance it is
            // 0 and available becomes the empty 0..-1.
            categoryUIModels.add(BonusCategoryUIModel(resourcesProvider.getString(R.string.bonuses_tab_available), 0, firstUnavailable - 1))
            categoryUIModels.add(BonusCategoryUIModel(resourcesProvider.getString(R.string.bonuses_tab_unavailable), firstUnavailable, a.list.size))
            Triple(categoryUIModels, a.list, b)
        })
    }

    // Index of the first bonus the user cannot afford; size + 1 when all are affordable
    private fun findFirstUnavailablePosition(list: List<BonusAdapter.BonusUIModel>, userBonuses: Int?): Int {
        if (userBonuses === null) {
            return 0
        }
        // Only the first item priced above the balance counts, so any later item falls in the
        // unavailable range even if it is cheaper.
        list.forEachIndexed { index, item -> if (item.price > userBonuses) return index }
        return list.size + 1
    }

    /**
     * Compares against the string form of each known type; null or any other string maps to OTHER.
     */
    internal fun convertBonusType(type: String?): BonusAdapter.BonusItemType {
        return when (type) {
            BonusAdapter.BonusItemType.TICKET.toString() -> BonusAdapter.BonusItemType.TICKET
            BonusAdapter.BonusItemType.POPCORN.toString() -> BonusAdapter.BonusItemType.POPCORN
            BonusAdapter.BonusItemType.PEPSI.toString() -> BonusAdapter.BonusItemType.PEPSI
            else -> {
                BonusAdapter.BonusItemType.OTHER
            }
        }
    }


}
