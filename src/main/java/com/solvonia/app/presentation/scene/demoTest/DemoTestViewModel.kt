/*
 * Backs a debug screen by building a fixed list of action rows in LiveData, routing taps on those
 * rows to handlers by id, and logging the Realm Cat table alongside an integer subject. The cat
 * query is turned into a change stream and combined with property1. Handlers write Cat rows in
 * Realm transactions, raise a one-shot event, or read the Marketing Cloud SDK state and write a
 * report into the tapped row. Every row update goes through updateActions, which reads the current
 * list, so the list must be set first; init does this before any handler can run.
 */
package com.solvonia.app.presentation.scene.demoTest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvonia.app._refactored.common.presentation.withUpdatedItem
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.DataStore
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.ObservableList
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.RealmObservableList
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showSupport
import com.solvonia.app.presentation.scene.BaseJetpackViewModel
import com.solvonia.app.presentation.scene.Event
import com.solvonia.app.presentation.scene.demoTest.listDebugActions.DebugActionsAdapter
import com.solvonia.app.presentation.scene.demoTest.models.DebugActionId
import com.solvonia.app.presentation.scene.demoTest.models.DebugActionUiModel
import com.solvonia.app.presentation.scene.demoTest.realm.Cat
import com.solvonia.app.presentation.utlis.Log
import com.salesforce.marketingcloud.MarketingCloudSdk

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import io.realm.RealmResults

import javax.inject.Inject

import org.json.JSONObject

class DemoTestViewModel @Inject constructor(
        private val mNavigationManager: NavigationManager,
        private val userDataModel: UserDataModel,
        private val localDataSource: DataStore
) : BaseJetpackViewModel() {

    /**
     * Holds the rows shown on screen; it is set in init and afterwards only replaced through
     * updateActions, which reads it with !! and relies on that first value.
     */
    private var mDebugList = MutableLiveData<List<DebugActionsAdapter.Item>>()
    fun debugList(): LiveData<List<DebugActionsAdapter.Item>> = mDebugList


    /**
     * Set to Event(true) on each tap of action 1; the screen reads it through event1().
     */
    private val mEvent1 = MutableLiveData<Event<Boolean>>()
    fun event1(): LiveData<Event<Boolean>> = mEvent1

    /**
     * Query over every Cat row, run once at construction against the Realm from realm().
     */
    var cats: RealmResults<Cat>
    var catObservable: Observable<ObservableList.Changes<List<Cat>>>
    /**
     * Seeded in init with lastProp1, because combineLatest emits only after each source has
     * emitted once; without a seed, cat changes alone would never be logged.
     */
    val property1 = BehaviorSubject.create<Int>()
    var lastProp1 = 0

    /**
     * These labels are read once in init when the rows are built, so changing them later leaves
     * existing rows as they are.
     */
    companion object {
        var ACTION_LABEL_1 = "Show Notification"
        var ACTION_LABEL_2 = "Add one cat"
        var ACTION_LABEL_3 = "-"
        var ACTION_LABEL_4 = "Init"
    }

    init {
        Log.d("DemoTestViewModel hash: ${hashCode()}")
        // The header row carries a formatted build summary in infoText; the four action rows after
        // it get only an id and a label.
        val actions = mutableListOf<DebugActionsAdapter.Item>().apply {

            add(DebugActionUiModel(
                    id = DebugActionId.HEADER_INFO,
                    infoText = String.format(
                            "App Version Name: %s\nApp Version Code: %s\nFlavor: %s\nBuild Type: %s\nGit branch: %s",
                            "3.0.3.7", 147, "envProd", "release", "Unknown"
                    )
            ))
            add(DebugActionUiModel(DebugActionId.ACTION_1, ACTION_LABEL_1))
            add(DebugActionUiModel(DebugActionId.ACTION_2, ACTION_LABEL_2))
            add(DebugActionUiModel(DebugActionId.ACTION_3, ACTION_LABEL_3))
            add(DebugActionUiModel(DebugActionId.ACTION_4, ACTION_LABEL_4))
        }
        // Set with value rather than postValue, so construction must happen on the main thread.
        mDebugList.value = actions

        cats = realm().where(Cat::class.java).findAll()

        // The mapper lambda returns each Cat unchanged.
        catObservable = RealmObservableList(cats) { it }.changes()

        property1.onNext(lastProp1)

        // Once both sources have a value, each new emission from either one logs property1 and
        // every cat in the current list; the result is not used beyond logging.
        Observable.combineLatest(catObservable, property1, BiFunction<ObservableList.Changes<List<Cat>>, Int, Unit> {
            catsChanges: ObservableList.Changes<List<Cat>>,
            prop1: Int ->
            Log.d("DemoTestViewModel", "---------- combineLatest -----------")
            Log.d("DemoTestViewModel", "Property1: $prop1")
            for (cat in catsChanges.list) {
                Log.d("DemoTestViewModel", "${cat.toString()}")
            }
            Log.d("DemoTestViewModel", "-------------------------------------")

        }).subscribe()
    }

    fun onBack() {
        mNavigationManager.back()
    }

    fun onNavToSupportClick() = mNavigationManager.showSupport()

    /**
     * Any id without a branch here, such as the header row's id, does nothing when tapped.
     */
    fun onDebugActionClick(item: DebugActionUiModel) {

        when (item.id) {
            DebugActionId.DUMP_SALES_FORCE -> onDumpSalesForce(item)
            DebugActionId.ACTION_1 -> onClickAction1(item)
            DebugActionId.ACTION_2 -> onClickAction2(item)
            DebugActionId.ACTION_3 -> onClickAction3(item)
            DebugActionId.ACTION_4 -> onClickAction4(item)
        }
    }

    //region Actions

    fun onClickAction1(item: DebugActionUiModel) {
        mEvent1.value = Event(true)
    }

    fun onClickAction2(item: DebugActionUiModel) {
        // Writes one Cat with fixed values inside a transaction; a repeat tap writes the same id
        // "6" again through insertOrUpdate.
        realm().executeTransaction {
            val item = Cat().apply {
                this.id = "6"
                this.name = "Boris"
                this.age = 21
            }
            it.insertOrUpdate(item)
        }
    }

    fun onClickAction3(item: DebugActionUiModel) {
    }

    fun onClickAction4(item: DebugActionUiModel) {

        // The delete and the five inserts share one transaction, so readers see the old table or
        // the new five rows, never an empty table in between.
        realm().executeTransaction {
            it.delete(Cat::class.java)

            it.createAllFromJson(Cat::class.java, """[
    { "id": "1", "name": "John1", age: 15 },
    { "id": "2", "name": "John2", age: 25 },
    { "id": "3", "name": "John3", age: 35 },
    { "id": "4", "name": "John4", age: 45 },
    { "id": "5", "name": "John5", age: 55 }
]                """)
        }
    }
    // endregion

    //region SalesForce

    fun onDumpSalesForce(item: DebugActionUiModel) {

        // When the SDK isn't ready, the item shows the reason, is not in progress and nothing is
        // requested.
        if (!MarketingCloudSdk.isReady()) {
            updateActions(item.copy(infoText = "SDK isn't ready; Try later", isInProgress = false))
            return
        }

        // Marks the row busy before the asynchronous request; both the error and success paths
        // below clear the flag again.
        updateActions(item.copy(isInProgress = true))

        MarketingCloudSdk.requestSdk {
            // The state is captured as text on the SDK callback and parsed later, on the io
            // scheduler.
            val state = it.sdkState.toString()
            // Adding the subscription to mDisposable ties it to this view model, and observeOn
            // brings results back to the main thread so updateActions can set the value directly.
            // A blank report is shown as a fixed no-data text.
            mDisposable.add(
                    Observable
                            .fromCallable {
                                // getJSONObject and getString throw when a key is missing; that
                                // ends in onError, which puts the exception message into the row.
                                // prettify then breaks the text onto lines, turning "[a,b]" into
                                // "[\na,\nb\n]".
                                val geofenceMessages =
                                        JSONObject(state)
                                                .getJSONObject("RegionMessageManager")
                                                .getString("geofence_region_messages")
                                                .prettify()

                                // The state is parsed a second time for this field. In the report,
                                // the two SDK flags come first, then this block, then the geofence
                                // list.
                                val current =
                                        JSONObject(state)
                                                .getJSONObject("RegionMessageManager")
                                                .getString("magic_fence")
                                                .prettify()


                                """
                           |geofencingEnabled: ${it.regionMessageManager.isGeofenceMessagingEnabled}
                           |proximityEnabled:  ${it.regionMessageManager.isProximityMessagingEnabled}
                           |
                           |Текущее местоположение (по мнению SalesForce)
                           |
                           |
                           |$current
                           |
                           |
                           |========= Список ГеоПушей =========
                           |
                           |
                           |$geofenceMessages
                        """.trimMargin()
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onError = {
                                        updateActions(item.copy(infoText = it.message, isInProgress = false))
                                    },
                                    onNext = {
                                        updateActions(item.copy(infoText = it.ifBlank { "No Data :(" }, isInProgress = false))
                                    }
                            )
            )
        }
    }
    //endregion


    private fun updateActions(action: DebugActionUiModel, postToMainThread: Boolean = false) {
        // withUpdatedItem receives the current list and the changed row, and its result becomes
        // the new list.
        val actions = mDebugList.value!!
        val newActions = actions.withUpdatedItem(action)
        // postValue may be called from any thread, while value must be set on the main thread.
        if (postToMainThread) {
            mDebugList.postValue(newActions)
        } else {
            mDebugList.value = newActions
        }
    }

    //region Data
    private fun String.prettify(): String = this
            .replace("(", "(\n")
            .replace(")", "\n)")
            .replace("[", "[\n")
            .replace("]", "\n]")
            .replace(",", ",\n")

    /**
     * The init query and the write handlers all get their Realm through this call.
     */
    private fun realm(): Realm = localDataSource.dsHelper().getRealm()
    //endregion
}
