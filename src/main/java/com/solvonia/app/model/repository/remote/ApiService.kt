/*
 * Implements the app's remote data sources by turning each request into a serialized GraphQL query
 * object and sending it through the `api` client. Almost every call passes the response stream
 * through `mApiErrorHandler.handleErrors`, usually with a mapper that turns the GraphQL error
 * array into a localized message string. It then maps the raw response into a model with a
 * matching response mapper. Calls declared as `Single` take the first emission with
 * `firstOrError`, while the rest stay `Observable`. Most calls first record a START_LOAD key
 * event, and photo upload builds its multipart parts by hand.
 */
package com.solvonia.app.model.repository.remote

import android.content.Context
import android.net.Uri
import android.os.Build
import com.google.gson.GsonBuilder
import com.solvonia.app.R
import com.solvonia.app.model.data.BirthdayPromocodeInfo
import com.solvonia.app.model.data.BonusItem
import com.solvonia.app.model.data.Card
import com.solvonia.app.model.data.City
import com.solvonia.app.model.data.CreatePaymentTransactionInfo
import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.model.data.HallScheme
import com.solvonia.app.model.data.MasterPassCard
import com.solvonia.app.model.data.MasterPassStatus
import com.solvonia.app.model.data.Movie
import com.solvonia.app.model.data.ShowTimeSeats
import com.solvonia.app.model.data.Ticket
import com.solvonia.app.model.data.Transaction
import com.solvonia.app.model.data.UpdateBlock
import com.solvonia.app.model.data.User
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.BestSeatsDataModel
import com.solvonia.app.model.domain.CardDataModel
import com.solvonia.app.model.domain.Connection
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.domain.MasterPassDataModel
import com.solvonia.app.model.domain.MovieDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.domain.TheatersDataModel
import com.solvonia.app.model.domain.TicketsDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.analytics.Analytics
import com.solvonia.app.model.repository.remote.analytics.models.AnalyticsMessage
import com.solvonia.app.model.repository.remote.analytics.response.models.AResponse
import com.solvonia.app.model.repository.remote.graphql.GraphQLError
import com.solvonia.app.model.repository.remote.queries.AuthQL
import com.solvonia.app.model.repository.remote.queries.BestSeatQL
import com.solvonia.app.model.repository.remote.queries.BirthdayPromocodeInfoQL
import com.solvonia.app.model.repository.remote.queries.BonusQL
import com.solvonia.app.model.repository.remote.queries.CardQL
import com.solvonia.app.model.repository.remote.queries.CategoryFeedQL
import com.solvonia.app.model.repository.remote.queries.CityQL
import com.solvonia.app.model.repository.remote.queries.HasBlockAppQL
import com.solvonia.app.model.repository.remote.queries.LoginQL
import com.solvonia.app.model.repository.remote.queries.MasterPassQL
import com.solvonia.app.model.repository.remote.queries.MovieDetailsQL
import com.solvonia.app.model.repository.remote.queries.MovieQL
import com.solvonia.app.model.repository.remote.queries.QuarantinePopupQL
import com.solvonia.app.model.repository.remote.queries.ShowTimeQL
import com.solvonia.app.model.repository.remote.queries.TicketQL
import com.solvonia.app.model.repository.remote.queries.TransactionQL
import com.solvonia.app.model.repository.remote.queries.UserQL
import com.solvonia.app.model.repository.remote.queries.VotingQL
import com.solvonia.app.presentation.scene.moviedetails.Covid
import com.solvonia.app.presentation.utlis.extensions.CrashlyticsApp
import com.solvonia.app.presentation.utlis.extensions.getRealPathFromURI
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implements eleven RemoteDataSource interfaces in one class, so each domain model's remote calls
 * route through the same `api`, resource provider and error handler. It keeps no mutable state:
 * the four constructor values are its only fields, and `context` is used only by the photo upload.
 */
class ApiService(
    private val api: Api,
    private val resources: ResourcesProvider,
    private val mApiErrorHandler: ApiErrorHandler,
    private val context: Context
) : TheatersDataModel.RemoteDataSource, AuthDataModel.RemoteDataSource,
    UserDataModel.RemoteDataSource, MovieDataModel.RemoteDataSource, FeedDataModel.RemoteDataSource,
    TicketsDataModel.RemoteDataSource, PurchaseDataModel.RemoteDataSource,
    CardDataModel.RemoteDataSource, MasterPassDataModel.RemoteDataSource,
    Analytics.RemoteDataSource, BestSeatsDataModel.RemoteDataSource {

    /**
     * Sends the report data as a voting mutation; the Boolean comes from issueReportMapper, and
     * any GraphQL error becomes the generic message from defaultApiErrorMapper.
     */
    override fun issueReport(data: VotingQL.IssueReportData): Observable<Boolean> {
        // Records a START_LOAD key event tagged with the call name before the request is sent;
        // most methods below do the same with their own tag.
        CrashlyticsApp.keyEvent("START_LOAD", "issueReport")
        // The common chain: build the query, serialize it, call the endpoint, compose the error
        // handler with a lambda that turns the error array into a message, then map the response.
        // The handler is composed before the response mapper in this chain.
        return api
            .issueReport(VotingQL.sendVoting(data).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { issueReportMapper(it) }
    }

    override fun queryCities(): Observable<Array<City>> {
        CrashlyticsApp.keyEvent("START_LOAD", "queryCities")
        return api
            .queryCities(CityQL.query().toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { queryCitiesMapper(it) }
    }

    /**
     * Unlike its neighbours, this check sends no START_LOAD key event before the request.
     */
    override fun hasBlockApp(): Observable<UpdateBlock> {
        return api
            .hasBlockApp(HasBlockAppQL.hasBlockApp().toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { hasBlockAppMapper(it) }
    }

    /**
     * `paymentMethod` is not part of the query; it is only handed to purchaseMapper together with
     * the response.
     */
    override fun purchase(
        params: PurchaseDataModel.CreateTransactionParams,
        paymentMethod: PaymentMethod
    ): Single<Transaction> {
        CrashlyticsApp.keyEvent("START_LOAD", "createTransaction")
        // Any GraphQL error here is reported with the grace-period message from
        // transactionApiErrorMapper, whatever the error says.
        return api
            .createTransaction(TransactionQL.purchase(params).toSerializable())
            .compose(mApiErrorHandler.handleErrors { transactionApiErrorMapper(it) })
            .map { purchaseMapper(paymentMethod, it) }
            .firstOrError()
    }

    /**
     * Sends the fixed platform value "android" with the phone. Errors go through
     * smsApiErrorMapper, so a send-limit error gets its own message.
     */
    override fun sendSms(phone: String): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "sendSms")
        return api
            .sendActivationSMSCode(AuthQL.sendActivationSMS(phone, "android").toSerializable())
            .compose(mApiErrorHandler.handleErrors { smsApiErrorMapper(it) })
            .map { sendSmsMapper(it) }
    }

    override fun checkPhoneUsed(phone: String): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "checkPhoneUsed")
        return api
            .checkPhoneUsed(AuthQL.checkPhoneUsed(phone).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { checkPhoneUsedMapper(it) }
    }

    override fun checkEmailUsed(email: String): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "checkEmailUsed")
        return api
            .checkEmailUsed(AuthQL.checkEmailUsed(email).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { checkEmailUsedMapper(it) }
    }

    /**
     * Any error while verifying is reported as the code-not-sent message, not as a wrong-code
     * message.
     */
    override fun verifyCode(phone: String, code: String): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "verifyCode")
        return api
            .verifySMSCode(AuthQL.verifySMSCode(phone, code).toSerializable())
            .compose(mApiErrorHandler.handleErrors { verifyCodeErrorMapper(it) })
            .map { verifyCodeMapper(it) }
    }

    /**
     * Emits the String produced by loginMapper; every GraphQL error, whatever its cause, is shown
     * as the wrong-password message.
     */
    override fun login(login: String, password: String): Observable<String> {
        CrashlyticsApp.keyEvent("START_LOAD", "login")
        return api
            .login(LoginQL.login(login, password).toSerializable())
            .compose(mApiErrorHandler.handleErrors { loginApiErrorMapper(it) })
            .map { loginMapper(it) }
    }

    override fun logout(authToken: String): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "logout")
        return api
            .logout(LoginQL.logout(authToken).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { logoutMapper(it) }
    }

    /**
     * Registration yields a String from registrationMapper, like login, while errors use the
     * generic message.
     */
    override fun registration(data: AuthDataModel.RegistrationData): Observable<String> {
        CrashlyticsApp.keyEvent("START_LOAD", "registration")
        return api
            .register(AuthQL.register(data).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { registrationMapper(it) }
    }

    override fun getUser(authToken: String): Observable<User> {
        CrashlyticsApp.keyEvent("START_LOAD", "getUser")
        return api
            .me(UserQL.getUser(authToken).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { getUserMapper(it) }
    }

    override fun updateUser(data: UserDataModel.InputProfile, authToken: String): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "updateUser")
        return api
            .updateProfile(UserQL.updateUser(data, authToken).toSerializable())
            .compose(mApiErrorHandler.handleErrors { updateUserErrorMapper(it) })
            .map { updateUserMapper(it) }
    }

    /**
     * Builds a three-part upload by hand: the query text, the JSON variables, and the photo bytes.
     * All of them are handed to `api.uploadPhoto` rather than through `toSerializable`.
     */
    override fun uploadPhoto(uri: Uri, authToken: String): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "uploadPhoto")
        // The same name is passed to UserQL.uploadPhoto, which builds both the query text and its
        // variables.
        val parameterName = "userPhoto"
        val uploadPhotoQuery = UserQL.uploadPhoto(parameterName, authToken)

        // The query text is sent as a plain-text body.
        val query =
            uploadPhotoQuery.query().toRequestBody("text/plain".toMediaTypeOrNull())
        // Gson with default settings serializes the variables to JSON and leaves out null fields;
        // the JSON is still labelled text/plain.
        val operations = GsonBuilder().create().toJson(uploadPhotoQuery.variables()).toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )
        // On Android 9 (API 28) and lower, the Uri is resolved to a file path and the file body is
        // streamed from disk when the request is written. On newer versions, the content is read
        // through the ContentResolver instead.
        val photo = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val path: String = uri.getRealPathFromURI(context)
            File(path).asRequestBody("image/png".toMediaTypeOrNull())
        } else {
            // Reads the whole image into memory when uploadPhoto is called, before anyone
            // subscribes. `!!` throws NullPointerException if the resolver returns no stream, and
            // `use` closes the stream even when reading fails.
            context.contentResolver.openInputStream(uri)!!.use {
                // Both branches label the photo as image/png.
                it.readBytes().toRequestBody("image/png".toMediaTypeOrNull())
            }
        }

        return api
            .uploadPhoto(query, operations, photo)
            .compose(mApiErrorHandler.handleErrors { uploadPhotoErrorMapper(it) })
            .map { uploadPhotoMapper(it) }
    }

    /**
     * Makes no network call: it only logs the key event and immediately emits true for any email.
     */
    override fun confirmEmail(email: String): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "confirmEmail")
        return Observable.just(true)
    }

    override fun restorePassword(data: AuthDataModel.RestorePasswordData): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "restorePassword")
        return api
            .restorePassword(AuthQL.restorePassword(data).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { restorePasswordMapper(it) }
    }

    /**
     * Queries by customer card number and maps the result to BirthdayPromocodeInfo; errors get the
     * generic message.
     */
    override fun getBirthdayPromocodeInfo(customerCard: String): Observable<BirthdayPromocodeInfo> {
        CrashlyticsApp.keyEvent("START_LOAD", "getBirthdayPromocodeInfo")
        return api
            .birthdayPromocodeInfo(BirthdayPromocodeInfoQL.query(customerCard).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { getBirthdayPromocodeInfoMapper(it) }
    }

    /**
     * Sends the token, movie and theater ids in one mutation; removal below needs only the token
     * and movie id.
     */
    override fun addMovieToFavorite(
        authToken: String,
        movieId: String,
        theaterId: String
    ): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "addMovieToFavorite")
        return api
            .addMovieToFavorites(MovieQL.addMovieToFavorites(authToken, movieId, theaterId).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { addMovieToFavoriteMapper(it) }
    }

    /**
     * Calls handleErrors without a message mapper, unlike the other favourites calls, so error
     * text comes from the handler's own default.
     */
    override fun getFavorites(authToken: String, theaterID: String): Observable<Array<Movie>> {
        CrashlyticsApp.keyEvent("START_LOAD", "getFavorites")
        return api
            .favoriteMovies(MovieQL.getFavoritesMovie(authToken, theaterID).toSerializable())
            .compose(mApiErrorHandler.handleErrors())
            .map { getFavoritesMapper(it) }
    }

    override fun removeMovieFromFavorite(
        authToken: String,
        movieId: String
    ): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "removeMovieFromFavorite")
        return api
            .removeMovieFromFavorites(MovieQL.removeMovieFromFavorites(authToken, movieId).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { removeMovieFromFavoriteMapper(it) }
    }

    /**
     * All uids go in one request, so one Boolean covers the whole array.
     */
    override fun markAnnouncementsAsViewed(
        authToken: String,
        movieUids: Array<String>
    ): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "markAnnouncementsAsViewed")
        return api
            .markAnnouncementsAsViewed(MovieQL.markAsViewed(authToken, movieUids).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { markAnnouncementsAsViewedMapper(it) }
    }

    /**
     * Overload for one theater: it hits queryHallSchemes with the "one" tag. The array overload
     * below uses a different endpoint, mapper and "all" tag.
     */
    override fun queryHallSchemes(theaterId: String): Observable<Array<HallScheme>> {
        CrashlyticsApp.keyEvent("START_LOAD", "queryHallSchemes one")
        return api
            .queryHallSchemes(MovieQL.getSchemes(theaterId).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { queryHallSchemesMapper(it) }
    }

    /**
     * Overload for many theaters: queryAllHallSchemes and queryAllHallSchemesMapper take the id
     * array in a single request.
     */
    override fun queryHallSchemes(theaterIds: Array<String>): Observable<Array<HallScheme>> {
        CrashlyticsApp.keyEvent("START_LOAD", "queryHallSchemes all")
        return api
            .queryAllHallSchemes(MovieQL.getSchemes(theaterIds).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { queryAllHallSchemesMapper(it) }
    }

    /**
     * Fetches bonus items for all given theaters in one query.
     */
    override fun queryBonuses(theaterIds: Array<String>): Observable<Array<BonusItem>> {
        CrashlyticsApp.keyEvent("START_LOAD", "queryBonuses")
        return api
            .queryBonus(BonusQL.getBonuses(theaterIds).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { queryBonusesMapper(it) }
    }

    /**
     * Loads seat data for one showtime id through ShowTimeQL.
     */
    override fun queryShowtimeInfo(showtimeId: String): Observable<ShowTimeSeats> {
        CrashlyticsApp.keyEvent("START_LOAD", "queryShowtimeInfo")
        return api
            .queryShowtimeInfo(ShowTimeQL.showtimeInfo(showtimeId).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { queryShowtimeInfoMapper(it) }
    }

    /**
     * The theater id goes both into the query and into queryQuarantinePopupMapper, which receives
     * it alongside the response.
     */
    override fun queryQuarantinePopup(authToken: String, theaterId: String): Observable<Covid> {
        CrashlyticsApp.keyEvent("START_LOAD", "QuarantinePopup")
        return api
            .queryQuarantinePopup(QuarantinePopupQL.getQuarantinePopup(authToken, theaterId).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { queryQuarantinePopupMapper(theaterId, it) }
    }

    /**
     * Here the response mapper runs before handleErrors, so the handler sees the mapped response.
     * A second mapper then builds MovieDetails.
     */
    override fun queryMovieDetails(
        movieId: String,
        theaterId: String
    ): Observable<MovieDataModel.MovieDetails> {
        CrashlyticsApp.keyEvent("START_LOAD", "queryMovieDetails")
        return api
            .queryMovie(MovieDetailsQL.query(movieId, theaterId).toSerializable())
            .map { queryMovieDetailsResponseMapper(it) }
            .compose(mApiErrorHandler.handleErrors { errors ->
                errors.let {
                    // Searches the error array from the end for code 404. For example, errors with
                    // codes [500, 404] yield the 404 entry, so NotFoundApiException is thrown
                    // instead of returning a message, and callers can tell a missing movie apart
                    // from other failures.
                    val noExistMovieError = it.findLast { error -> error.code == 404 }
                    when {
                        // Without a 404, any other error set falls back to the generic message.
                        noExistMovieError != null -> throw NotFoundApiException()
                        else -> defaultApiErrorMapper(it)
                    }
                }
            })
            .map { queryMovieDetailsMapper(it) }
    }

    /**
     * Follows the same two-step mapping and 404 rule as queryMovieDetails, but logs under the tag
     * "queryFavoriteMovieDetails" and yields a Movie.
     */
    override fun queryAnnouncementDetails(movieId: String, theaterId: String): Observable<Movie> {
        CrashlyticsApp.keyEvent("START_LOAD", "queryFavoriteMovieDetails")
        return api
            .queryFavoriteMovieDetails(MovieQL.unionMovie(movieId, theaterId).toSerializable())
            .map { queryAnnouncementDetailsResponseMapper(it) }
            .compose(mApiErrorHandler.handleErrors { errors ->
                errors.let {
                    // The last error with code 404 decides the outcome, so an empty array or one
                    // without 404 gets the generic message.
                    val noExistMovieError = it.findLast { error -> error.code == 404 }
                    when {
                        noExistMovieError != null -> throw NotFoundApiException()
                        else -> defaultApiErrorMapper(it)
                    }
                }
            })
            .map { queryAnnouncementDetailsMapper(it) }
    }

    /**
     * The mapper yields a Triple: the feed connection, then an optional ticket connection, then an
     * optional movie array. Either of the last two may be null.
     */
    override fun queryCategoryFeed(
        params: FeedDataModel.FeedQueryParams
    ): Observable<Triple<Connection<FeedItem.Value>, Connection<Ticket>?, Array<Movie>?>> {
        CrashlyticsApp.keyEvent("START_LOAD", "queryCategoryFeed")
        return api
            .categoryFeed(CategoryFeedQL.query(params).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { queryCategoryFeedMapper(it) }
    }

    /**
     * `forceSync` is only forwarded into the ticket query; this class does not act on it.
     */
    override fun queryTickets(
        authToken: String,
        forceSync: Boolean
    ): Observable<Connection<Ticket>> {
        CrashlyticsApp.keyEvent("START_LOAD", "queryTickets")
        return api
            .tickets(TicketQL.query(authToken, forceSync).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { queryTicketsMapper(it) }
    }

    /**
     * The seat map is sent as is, keys to lists of strings, with no key event logged. A single
     * Boolean answers for the whole refund.
     */
    override fun refundTickets(
        authToken: String,
        seat: HashMap<String, ArrayList<String>>
    ): Observable<Boolean> {
        return api
            .refundTickets(TicketQL.refund(authToken, seat).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { refundTicketsMapper(it) }
    }

    /**
     * Sends the best-seat parameters and maps the answer to BestSeats.
     */
    override fun queryBestPlaces(params: BestSeatsDataModel.BestSeatsParams):
            Observable<BestSeatsDataModel.BestSeats> {
        CrashlyticsApp.keyEvent("START_LOAD", "queryBestPlaces")
        return api
            .bestSeats(BestSeatQL.query(params).toSerializable())
            .compose(mApiErrorHandler.handleErrors { defaultApiErrorMapper(it) })
            .map { queryBestPlacesMapper(it) }
    }

    /**
     * This call and most of the transaction calls below use handleErrors with no mapper and end
     * with firstOrError. Each caller therefore gets one value or one error.
     */
    override fun cancelPurchase(params: PurchaseDataModel.CancelTransactionParams): Single<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "cancelTransaction")
        return api
            .cancelTransaction(TransactionQL.cancelPurchase(params).toSerializable())
            .compose(mApiErrorHandler.handleErrors())
            .map { cancelPurchaseMapper(it) }
            .firstOrError()
    }

    override fun createPayment(params: PurchaseDataModel.CreatePaymentParams)
            : Single<CreatePaymentTransactionInfo> {
        CrashlyticsApp.keyEvent("START_LOAD", "createPayment")
        return api
            .createPayment(TransactionQL.createPayment(params).toSerializable())
            .compose(mApiErrorHandler.handleErrors())
            .map { createPaymentMapper(it) }
            .firstOrError()
    }

    /**
     * The checkout result is an untyped map from checkoutMapper.
     */
    override fun checkout(params: PurchaseDataModel.CheckoutParams): Single<Map<String, Any>> {
        CrashlyticsApp.keyEvent("START_LOAD", "checkout")
        return api
            .checkout(TransactionQL.checkout(params).toSerializable())
            .compose(mApiErrorHandler.handleErrors())
            .map { checkoutMapper(it) }
            .firstOrError()
    }

    override fun purchaseWithGooglePay(params: PurchaseDataModel.GooglePayParams): Single<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "purchaseWithGooglePay")
        return api
            .purchaseWithGooglePay(TransactionQL.purchaseWithGooglePay(params).toSerializable())
            .compose(mApiErrorHandler.handleErrors())
            .map { purchaseWithGooglePayMapper(it) }
            .firstOrError()
    }

    override fun checkPromocode(params: PurchaseDataModel.PromocodeParams)
            : Single<PurchaseDataModel.PromocodeInfo> {
        CrashlyticsApp.keyEvent("START_LOAD", "checkPromocode")
        return api
            .checkPromocode(TransactionQL.checkPromocode(params).toSerializable())
            .compose(mApiErrorHandler.handleErrors())
            .map { checkPromocodeMapper(it) }
            .firstOrError()
    }

    /**
     * Logged as "applyPromocode", which matches the endpoint name rather than this method's name.
     */
    override fun usePromocode(params: PurchaseDataModel.PromocodeParams): Single<Transaction> {
        CrashlyticsApp.keyEvent("START_LOAD", "applyPromocode")
        return api
            .applyPromocode(TransactionQL.usePromocode(params).toSerializable())
            .compose(mApiErrorHandler.handleErrors())
            .map { usePromocodeMapper(it) }
            .firstOrError()
    }

    override fun transactionInfo(transactionId: String, authToken: String): Single<Transaction> {
        CrashlyticsApp.keyEvent("START_LOAD", "transactionInfo")
        return api
            .getTransaction(TransactionQL.transactionInfo(transactionId, authToken).toSerializable())
            .compose(mApiErrorHandler.handleErrors())
            .map { transactionInfoMapper(it) }
            .firstOrError()
    }

    /**
     * All transaction ids, the showtime and the payment system id go in one mutation, yielding one
     * Boolean.
     */
    override fun updateTransactionPaymentSystem(
        authToken: String,
        transactionsIds: List<String>,
        showtimeId: String,
        systemId: String
    ): Single<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "updateTransactionPaymentSystem")
        return api
            .updateTransactionPaymentSystem(
                TransactionQL.updateTransactionPaymentSystem(
                    authToken, transactionsIds, showtimeId, systemId
                ).toSerializable()
            )
            .compose(mApiErrorHandler.handleErrors())
            .map { updateTransactionPaymentSystemMapper(it) }
            .firstOrError()
    }

    override fun resetPromocodes(
        params: PurchaseDataModel.ResetPromocodeParams
    ): Single<Transaction> {
        CrashlyticsApp.keyEvent("START_LOAD", "resetPromocodes")
        return api
            .resetPromocodes(TransactionQL.resetPromocodes(params).toSerializable())
            .compose(mApiErrorHandler.handleErrors())
            .map { resetPromocodesMapper(it) }
            .firstOrError()
    }

    /**
     * Requests the purchase code with the fixed platform value "android". It shares
     * smsApiErrorMapper with sendSms, so hitting the send limit shows the limit message.
     */
    override fun requestPurchaseVerificationCode(authToken: String): Single<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "requestPurchaseVerificationCode")
        return api
            .requestPurchaseVerificationCode(
                TransactionQL.requestPurchaseVerificationCode(authToken, "android")
                    .toSerializable()
            )
            .compose(mApiErrorHandler.handleErrors { smsApiErrorMapper(it) })
            .map { requestPurchaseVerificationCodeMapper(it) }
            .firstOrError()
    }

    /**
     * Looks for the last error whose message contains either limit phrase; the check is
     * case-sensitive. For example, messages ["bad phone", "you reached limit"] give the limit
     * text. An empty array, or no matching message, gives the failed-to-request text.
     */
    private fun smsApiErrorMapper(graphQLError: Array<out GraphQLError>): String {
        return when (graphQLError.findLast {
            it.message.contains("reached limit") || it.message.contains("вичерпали")
        }) {
            null -> resources.getString(R.string.purchase_bonuses_verification_failed_to_request)
            else -> resources.getString(R.string.purchase_bonuses_verify_error_limit)
        }
    }

    /**
     * Unlike the request above, code checking uses the handler's default error handling.
     */
    override fun checkPurchaseVerificationCode(authToken: String, code: String): Single<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "checkPurchaseVerificationCode")
        return api
            .checkPurchaseVerificationCode(
                TransactionQL.checkPurchaseVerificationCode(authToken, code).toSerializable()
            )
            .compose(mApiErrorHandler.handleErrors())
            .map { checkPurchaseVerificationCodeMapper(it) }
            .firstOrError()
    }

    /**
     * Card calls stay Observable, unlike the MasterPass calls below, which convert to Single.
     */
    override fun cards(authToken: String): Observable<Array<Card>> {
        CrashlyticsApp.keyEvent("START_LOAD", "cards")
        return api
            .cards(CardQL.getCards(authToken).toSerializable())
            .compose(mApiErrorHandler.handleErrors())
            .map { cardsMapper(it) }
    }

    override fun removeCard(authToken: String, rcId: String): Observable<Boolean> {
        CrashlyticsApp.keyEvent("START_LOAD", "removeCard")
        return api
            .removeCard(CardQL.removeCard(authToken, rcId).toSerializable())
            .compose(mApiErrorHandler.handleErrors())
            .map { removeCardMapper(it) }
    }

    /**
     * Every MasterPass call uses masterpassApiErrorMapper, so a "not registered" error can send
     * the user to registration.
     */
    override fun check(authToken: String): Single<MasterPassStatus> {
        CrashlyticsApp.keyEvent("START_LOAD", "check MasterPass")
        return api
            .checkMasterPass(MasterPassQL.check(authToken).toSerializable())
            .compose(mApiErrorHandler.handleErrors { masterpassApiErrorMapper(it) })
            .map { checkMapper(it) }
            .firstOrError()
    }

    /**
     * `returnUrl` is nullable in the interface but required here. A null throws
     * NullPointerException while the query is built, before any Single is returned, and link and
     * add behave the same.
     */
    override fun register(authToken: String, returnUrl: String?): Single<String> {
        CrashlyticsApp.keyEvent("START_LOAD", "register kMasterPass")
        return api
            .registerMasterPass(MasterPassQL.register(authToken, returnUrl!!).toSerializable())
            .compose(mApiErrorHandler.handleErrors { masterpassApiErrorMapper(it) })
            .map { registerMapper(it) }
            .firstOrError()
    }

    override fun link(authToken: String, returnUrl: String?): Single<String> {
        CrashlyticsApp.keyEvent("START_LOAD", "link MasterPass")
        return api
            .linkMasterPass(MasterPassQL.link(authToken, returnUrl!!).toSerializable())
            .compose(mApiErrorHandler.handleErrors { masterpassApiErrorMapper(it) })
            .map { linkMapper(it) }
            .firstOrError()
    }

    override fun add(authToken: String, returnUrl: String?): Single<String> {
        CrashlyticsApp.keyEvent("START_LOAD", "add MasterPass")
        return api
            .addMasterPass(MasterPassQL.add(authToken, returnUrl!!).toSerializable())
            .compose(mApiErrorHandler.handleErrors { masterpassApiErrorMapper(it) })
            .map { addMapper(it) }
            .firstOrError()
    }

    /**
     * Deletes by card name and yields the card array produced by deleteMapper.
     */
    override fun delete(authToken: String, cardName: String): Single<Array<MasterPassCard>> {
        CrashlyticsApp.keyEvent("START_LOAD", "delete MasterPass")
        return api
            .deleteMasterPass(MasterPassQL.delete(authToken, cardName).toSerializable())
            .compose(mApiErrorHandler.handleErrors { masterpassApiErrorMapper(it) })
            .map { deleteMapper(it) }
            .firstOrError()
    }

    /**
     * Pays for the given transaction with the named MasterPass card; the String result comes from
     * purchaseWithMasterPassMapper.
     */
    override fun purchaseWithMasterPass(
        authToken: String,
        cardName: String,
        transactionId: String
    ): Single<String> {
        CrashlyticsApp.keyEvent("START_LOAD", "purchase MasterPass")
        return api
            .purchaseMasterPass(
                MasterPassQL.purchaseWithMasterPass(authToken, cardName, transactionId)
                    .toSerializable()
            )
            .compose(mApiErrorHandler.handleErrors { masterpassApiErrorMapper(it) })
            .map { purchaseWithMasterPassMapper(it) }
            .firstOrError()
    }

    override fun list(authToken: String): Single<Array<MasterPassCard>> {
        CrashlyticsApp.keyEvent("START_LOAD", "list MasterPass")
        return api
            .listMasterPass(MasterPassQL.list(authToken).toSerializable())
            .compose(mApiErrorHandler.handleErrors { masterpassApiErrorMapper(it) })
            .map { listMapper(it) }
            .firstOrError()
    }

    /**
     * Passes straight to the given URL with no key event, no error handler and no mapping, so
     * callers get the raw AResponse stream.
     */
    override fun sendAnalyticsMessage(url: String, message: AnalyticsMessage): Observable<AResponse> {
        return api.sendAnalyticsMessage(url, message)
    }

    /**
     * Ignores the error contents and always returns the generic something-went-wrong text; other
     * mappers fall back to it.
     */
    private fun defaultApiErrorMapper(graphQLError: Array<out GraphQLError>): String {
        return resources.getString(R.string.error_something_wrong)
    }

    /**
     * The last error containing "not registered" selects the need-to-register text. Otherwise the
     * generic text is used, including for an empty array.
     */
    private fun masterpassApiErrorMapper(graphQLError: Array<out GraphQLError>): String {
        return when (graphQLError.findLast { it.message.contains("not registered") }) {
            null -> defaultApiErrorMapper(graphQLError)
            else -> resources.getString(R.string.purchase_masterpass_need_register)
        }
    }

    /**
     * Returns the grace-period text for any error set; the array is not read.
     */
    private fun transactionApiErrorMapper(graphQLError: Array<out GraphQLError>): String {
        return resources.getString(R.string.purchase_grace_period_ends)
    }

    /**
     * Like the two mappers below, this one ignores the error array and returns one fixed message
     * for its call.
     */
    private fun verifyCodeErrorMapper(graphQLError: Array<out GraphQLError>): String {
        return resources.getString(R.string.exception_code_not_sent)
    }

    private fun loginApiErrorMapper(graphQLError: Array<out GraphQLError>): String {
        return resources.getString(R.string.error_login__wrong_password)
    }

    private fun updateUserErrorMapper(graphQLError: Array<out GraphQLError>): String {
        return resources.getString(R.string.profile_change_error)
    }

    private fun uploadPhotoErrorMapper(graphQLError: Array<out GraphQLError>): String {
        return resources.getString(R.string.profile_change_photo_error)
    }
}
