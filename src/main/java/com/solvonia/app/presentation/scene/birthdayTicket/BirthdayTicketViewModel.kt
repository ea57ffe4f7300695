/*
 * Builds the birthday-ticket screen by joining the stored user with the stored birthday promo code
 * and turning both into per-step completion flags. bindTicketInfo must run first: it joins a user
 * stream and a promo stream with combineLatest, replays the pairs and derives the screen state
 * that queryScreenState returns. updateUserAndBirthdayPromoCodeInfo reloads both from the server.
 * If the promo table was empty at bind time, finishing that reload fires a one-shot default promo
 * emission so the joined stream can emit. The cached user and promo code feed the
 * email-confirmation and clipboard handlers, while the remaining transformers only navigate.
 */
package com.solvonia.app.presentation.scene.birthdayTicket

import android.content.ClipData
import com.solvonia.app.model.data.BirthdayPromocodeInfo
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.dataBaseRxUtil.ObservableDataBaseObject
import com.solvonia.app.model.repository.remote.ApiException
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.helper.toTimeRemains
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showConfirmEmail as showConfirmEmailScreen
import com.solvonia.app.presentation.navigation.showEmailInput
import com.solvonia.app.presentation.navigation.showProfileBirthday
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.BirthdayPromocodeInfoUIModel
import com.solvonia.app.presentation.utlis.UIModel.UserUIModel
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.extensions.isInSameDay
import com.solvonia.app.presentation.utlis.extensions.observableViewModelState
import com.solvonia.app.presentation.utlis.mapper.mapByAnnotation
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.observables.ConnectableObservable
import io.realm.Realm
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class BirthdayTicketViewModel @Inject constructor(
    private val userDataModel: UserDataModel,
    private val navigationManager: NavigationManager,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    companion object {
        private const val LABEL_PROMO_CODE: String = "promo_code"
        private const val DATE_PATTERN = "dd.MM.yyyy"
        /**
         * DAYS_BOUND_AFTER is used as seven days in shouldShowPromocode, but buildPromoConditions
         * subtracts 6 from it, so the code window ends one day after endAt.
         */
        private const val DAYS_BOUND_AFTER = 7L
        private const val DAYS_BOUND_BEFORE = 7L
    }

    /**
     * Assigned only when the promo table is empty at bind time; it holds the async query whose
     * change listener feeds the promo stream.
     */
    lateinit var results: RealmResults<BirthdayPromocodeInfo>
    /**
     * Set by bindTicketInfo; since it is lateinit, calling queryScreenState before that throws.
     */
    private lateinit var screenObservableState: ConnectableObservable<ViewModelState>

    /**
     * Latest user and promo code seen on the streams, read later by confirmEmail and
     * addClipDataHandler; both stay null until their stream first emits.
     */
    private var userUIModel: UserUIModel? = null
    private var promoCode: String? = null

    private val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
    /**
     * Installed when the empty-table promo stream is subscribed;
     * updateUserAndBirthdayPromoCodeInfo invokes it once on completion and then clears it.
     */
    private var pendingBirthdayInitialEmission: (() -> Unit)? = null

    fun queryScreenState(): ConnectableObservable<ViewModelState> = screenObservableState

    fun updateUserAndBirthdayPromoCodeInfo(): Observable<ViewModelState> {
        // The user load must finish first because the promo request needs the customer card, and a
        // null card is sent as an empty string. ApiException from the promo request is turned into
        // completion so the step below still runs.
        val completable = userDataModel.loadUser()
            .toSingle { userDataModel.getUser()!! }
            .flatMapCompletable { userDataModel.loadBirthdayPromoCodeInfo(it.customerCard.orEmpty()).onErrorComplete{it is ApiException} }
            .doOnComplete {
                // Gives the promo stream a default value after the reload, since an empty table
                // may produce no listener emission; clearing it stops a later refresh from
                // emitting it again.
                pendingBirthdayInitialEmission?.invoke()
                pendingBirthdayInitialEmission = null
            }

        return completable.observableViewModelState(errorConsumer, true)
    }

    fun bindTicketInfo(): Observable<Pair<UserCondition, PromoCondition>> {
        // Each user emission refreshes the cached model before it becomes a UserCondition.
        val userDataSource = bindUserData()
            .doOnNext {
                Log.d("BirthdayState; onNext bindUserData")
                userUIModel = it.value
            }
            .map { buildUserConditions(it) }

        // combineLatest emits nothing until both streams have produced a value, then pairs the
        // latest of each on every later change.
        return Observable.combineLatest(
            userDataSource,
            getBirthdayObservable(),
            BiFunction { userDataConditions: UserCondition, promoConditions: PromoCondition ->
                Log.d("BirthdayState; BiFunction")
                Pair(userDataConditions, promoConditions)
            }
        ).replay().also {
            // Each pair is reduced to true, so the screen state depends only on pairs arriving,
            // not on their contents.
            screenObservableState = it.map { true }.connectableViewModelState(errorConsumer)
            screenObservableState.connect()
            it.connect()
        }
    }

    private fun getBirthdayObservable() : Observable<PromoCondition> {
        val realm = Realm.getDefaultInstance()

        // The branch is chosen once, from whether any promo row exists at bind time.
        return if (realm.where(BirthdayPromocodeInfo::class.java).count() <= 0) {
            Log.d("BirthdayState; init DataBase Change Listener")
            // Subscribing installs the pending default and starts an async query. Each later
            // change emits one PromoCondition per stored row and caches that row's code.
            Observable.fromPublisher<PromoCondition> { subscriber ->
                pendingBirthdayInitialEmission = {
                    Log.d("BirthdayState; onNext DataBase PendingAction")
                    subscriber.onNext(
                        buildPromoConditions(
                            Opt(
                                null
                            )
                        )
                    )
                }

                results = realm.where(BirthdayPromocodeInfo::class.java).findAllAsync()
                results.addChangeListener { plainApiObjects, _ ->
                    if (plainApiObjects.isLoaded) {
                        for (plainApiObject in plainApiObjects) {
                            // startAt and endAt become millisecond values, which
                            // buildPromoConditions compares with System.currentTimeMillis.
                            val uiModel = mapByAnnotation(
                                plainApiObject,
                                BirthdayPromocodeInfoUIModel(),
                                hashMapOf(
                                    "startAt" to BirthdayPromocodeInfoUIModel.Companion::mapDateToLong,
                                    "endAt" to BirthdayPromocodeInfoUIModel.Companion::mapDateToLong
                                )
                            )

                            promoCode = uiModel.code
                            Log.d("BirthdayState; onNext DataBase Change Listener")
                            subscriber.onNext(
                                buildPromoConditions(uiModel)
                            )
                        }
                    }
                }
            }
        } else {
            Log.d("BirthdayState; init DataBase ObjectObserver")
            // Rows already exist, so the generic object observer is used and no pending default is
            // installed; a null value still maps to the default condition.
            bindBirthdayPromoCodeData()
                .doOnNext { optModel ->
                    promoCode = optModel.value?.code
                }.map {
                    Log.d("BirthdayState; onNext DataBase ObjectObserver")
                    buildPromoConditions(it)
                }
        }
    }

    fun confirmEmail(): ObservableTransformer<Unit, ViewModelState> = ObservableTransformer { upstream ->
        upstream.map { userUIModel!!.email }.flatMap {
            userDataModel.confirmEmail(
                UserDataModel.InputProfile(email = it)
            ).connectableViewModelState(errorConsumer, true).autoConnect()
        }
    }

    fun showConfirmEmail(): ObservableTransformer<Unit, Unit> = ObservableTransformer { upstream ->
        upstream.map {
            navigationManager.showConfirmEmailScreen()
        }
    }

    fun showAddEmail(): ObservableTransformer<Unit, Unit> = ObservableTransformer { upstream ->
        upstream.map {
            navigationManager.showEmailInput()
        }
    }

    fun addBirthdayHandler(): ObservableTransformer<Unit, Unit> = ObservableTransformer { upstream ->
        upstream.map {
            navigationManager.showProfileBirthday()
        }
    }

    fun addClipDataHandler(): ObservableTransformer<Unit, ClipData> = ObservableTransformer { upstream ->
        upstream.map {
            // The clip carries the last cached code, which is null until a promo emission sets it.
            ClipData.newPlainText(LABEL_PROMO_CODE, promoCode)
        }
    }

    private fun bindUserData(): Observable<Opt<UserUIModel>> {
        return ObservableDataBaseObject(
            { Opt(userDataModel.getUser()) },
            {
                // gender is converted from its stored string through Gender.fromStringValue; the
                // mapper fills the other fields.
                mapByAnnotation(
                    it,
                    UserUIModel(),
                    hashMapOf("gender" to { gender -> UserUIModel.Gender.fromStringValue(gender) })
                )
            }
        ).create()
    }

    private fun bindBirthdayPromoCodeData(): Observable<Opt<BirthdayPromocodeInfoUIModel>> {
        return ObservableDataBaseObject(
            { Opt(userDataModel.getBirthdayPromoCodeInfo()) },
            {
                mapByAnnotation(
                    it,
                    BirthdayPromocodeInfoUIModel(),
                    hashMapOf(
                        "startAt" to BirthdayPromocodeInfoUIModel.Companion::mapDateToLong,
                        "endAt" to BirthdayPromocodeInfoUIModel.Companion::mapDateToLong
                    )
                )
            }
        ).create()
    }

    /**
     * With no promo row, the code step is unfinished with an empty code and no status, and the
     * amount step is unfinished with moneyRemains of 100.
     */
    private fun buildPromoConditions(optModel: Opt<BirthdayPromocodeInfoUIModel>): PromoCondition {
        return optModel.value?.let {
            buildPromoConditions(it)
        } ?: run {
            Log.d("moneyRemains 100")
            PromoCondition(
                Operation.Code(
                    complete = false,
                    code = "",
                    status = null,
                    birthday = null
                ),
                Operation.Amount(
                    complete = false,
                    moneyRemains = 100
                )
            )
        }
    }

    private fun buildPromoConditions(model: BirthdayPromocodeInfoUIModel): PromoCondition {
        val currentTime = System.currentTimeMillis()
        Log.d("moneyRemains ${(ceil(model.leftAmount - model.spendAmount)).toInt()}")
        return PromoCondition(
            code = Operation.Code(
                complete = if (!model.code.isNullOrBlank()) {
                    val startAtWithBound =
                        model.startAt - TimeUnit.DAYS.toMillis(DAYS_BOUND_BEFORE)
                    val endAtWithBound =
                        model.endAt + TimeUnit.DAYS.toMillis(DAYS_BOUND_AFTER - 6L) // +1 day
                    currentTime <= endAtWithBound && startAtWithBound <= currentTime
                } else true,
                code = model.code.orEmpty(),
                status = convertCodeStatus(currentTime, model),
                birthday = convertBirthdayStatus(currentTime, model)
            ),
            amount = Operation.Amount(
                complete = model.leftAmount - model.spendAmount <= 0f,
                moneyRemains = ceil(model.leftAmount - model.spendAmount).toInt()
            )
        )
    }

    private fun convertBirthdayStatus(currentTime: Long, model: BirthdayPromocodeInfoUIModel) =
        when {
            // The same-day check comes first, so a start time later today still counts as TODAY
            // rather than BEFORE.
            Date(model.startAt).isInSameDay(currentTime) -> BirthdayTime.TODAY
            currentTime < model.startAt -> BirthdayTime.BEFORE
            else -> BirthdayTime.AFTER
        }

    private fun convertCodeStatus(
        currentTime: Long,
        model: BirthdayPromocodeInfoUIModel
    ) = when {
        // A use dated today outranks the used flag; a null usedDate falls through to the used
        // check.
        model.usedDate?.let { it.isInSameDay(currentTime) } ?: false -> CodeStatus.TODAY_USED
        model.used -> CodeStatus.ALREADY_USED
        else -> CodeStatus.AVAILABLE
    }

    fun buildUserConditions(optUserUIModel: Opt<UserUIModel>): UserCondition {
        // LocalDate.now uses the system default zone, the same zone shouldShowPromocode uses to
        // convert the birthday.
        val currentDate = LocalDate.now()

        return UserCondition(
            email = Operation.Email(
                complete = optUserUIModel.value?.emailConfirmed == true,
                email = optUserUIModel.value?.email.orEmpty(),
                specified = optUserUIModel.value?.email.isNullOrBlank().not()
            ),
            birthday = Operation.Birthday(
                complete = optUserUIModel.value?.birthday != null,
                date = optUserUIModel.value?.birthday?.let {
                    // Formatted as dd.MM.yyyy in the default locale; a missing birthday gives an
                    // empty string.
                    dateFormat.format(
                        it
                    )
                }.orEmpty(),
            ),
            month = optUserUIModel.value?.birthday?.let {
                it.toTimeRemains(currentDate)
            }?.let {
                Operation.Months(
                    complete = shouldShowPromocode(optUserUIModel.value?.birthday, currentDate),
                    timeRemains = it
                )
            }
        )
    }

    // True when today lies within the bounds around this year's birthday
    private fun shouldShowPromocode(birthday: Date?, today: LocalDate): Boolean {
        birthday ?: return false
        // withYear moves the birthday into today's year; a February 29 birthday becomes February
        // 28 in a non-leap year.
        val personBirthdayThisYear =
            Instant.ofEpochMilli(birthday.time)
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
                .withYear(today.year)


        val rightBound =
            personBirthdayThisYear.plusDays(DAYS_BOUND_AFTER)

        val leftBound =
            personBirthdayThisYear.minusDays(DAYS_BOUND_BEFORE)


        // Both bounds are inclusive. For a March 15 birthday, March 8 and March 22 return true,
        // while March 7 and March 23 return false. The window is never moved across a year
        // boundary, so for a January 2 birthday, December 30 is compared with January 2 of the
        // same year and returns false.
        if (today.isAfter(rightBound)) return false

        return !today.isBefore(leftBound)
    }

    fun back() {
        navigationManager.back()
    }

    /**
     * month is optional because buildUserConditions leaves it null when the user has no birthday.
     */
    data class UserCondition(
        var email: Operation.Email,
        var birthday: Operation.Birthday,
        var month: Operation.Months? = null
    )

    data class PromoCondition(
        var code: Operation.Code,
        var amount: Operation.Amount,
    )

    /**
     * Every step passes its complete flag to the base class, so it can be read through Operation
     * without knowing the subtype.
     */
    sealed class Operation(open val complete: Boolean) {
        data class Email(
            override val complete: Boolean,
            val email: String,
            val specified: Boolean,
        ) : Operation(complete)

        data class Birthday(
            override val complete: Boolean,
            val date: String,
        ) : Operation(complete)

        data class Months(
            override val complete: Boolean,
            val timeRemains: TimeRemains
        ) : Operation(complete)

        data class Code(
            override val complete: Boolean,
            val code: String,
            val status: CodeStatus?,
            val birthday: BirthdayTime?
        ) : Operation(complete)

        data class Amount(
            override val complete: Boolean,
            val moneyRemains: Int?,
        ) : Operation(complete)

        data class Pending(override val complete: Boolean) : Operation(complete)
    }

}
