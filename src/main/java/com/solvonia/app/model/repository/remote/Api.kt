/*
 * Declares the Retrofit calls the app makes to its backend. Most methods post a GraphQLBody to the
 * relative path graphql, so every such request reaches one address, and the method only fixes the
 * type its reply is parsed into inside GraphQLResponse. Each call returns an RxJava Observable,
 * and the request is sent only when something subscribes. Two calls break the pattern: uploadPhoto
 * sends a multipart form, and sendAnalyticsMessage posts to a full URL from the caller and reads a
 * plain AResponse.
 */
package com.solvonia.app.model.repository.remote

import com.google.gson.JsonElement
import com.solvonia.app.model.domain.BooleanResult
import com.solvonia.app.model.repository.remote.analytics.models.AnalyticsMessage
import com.solvonia.app.model.repository.remote.analytics.response.models.AResponse
import com.solvonia.app.model.repository.remote.graphql.GraphQLBody
import com.solvonia.app.model.repository.remote.graphql.GraphQLResponse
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
import com.solvonia.app.model.repository.remote.queries.MessageQL
import com.solvonia.app.model.repository.remote.queries.MovieDetailsQL
import com.solvonia.app.model.repository.remote.queries.MovieQL
import com.solvonia.app.model.repository.remote.queries.QuarantinePopupQL
import com.solvonia.app.model.repository.remote.queries.ShowTimeQL
import com.solvonia.app.model.repository.remote.queries.TicketQL
import com.solvonia.app.model.repository.remote.queries.TransactionQL
import com.solvonia.app.model.repository.remote.queries.UserQL
import com.solvonia.app.model.repository.remote.queries.VotingQL
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface Api {

    /**
     * The session calls have separate result types, LoginQL.Result and LoginQL.LogoutResult, so
     * changing one reply's fields leaves the other's parsing alone.
     */
    @POST("graphql")
    fun login(@Body body: GraphQLBody): Observable<GraphQLResponse<LoginQL.Result>>

    @POST("graphql")
    fun logout(@Body body: GraphQLBody): Observable<GraphQLResponse<LoginQL.LogoutResult>>

    /**
     * cards and removeCard parse into different CardQL types, CardsResult and Result, so their
     * replies are not interchangeable.
     */
    @POST("graphql")
    fun cards(@Body body: GraphQLBody): Observable<GraphQLResponse<CardQL.CardsResult>>

    @POST("graphql")
    fun removeCard(@Body body: GraphQLBody): Observable<GraphQLResponse<CardQL.Result>>

    /**
     * Each AuthQL call has its own result type, and this interface keeps no state between calls,
     * so any order, such as sending an SMS code before verifying it, is up to the caller.
     */
    @POST("graphql")
    fun restorePassword(@Body body: GraphQLBody): Observable<GraphQLResponse<AuthQL.RestoreResult>>

    @POST("graphql")
    fun sendActivationSMSCode(@Body body: GraphQLBody): Observable<GraphQLResponse<AuthQL.SendSMSResult>>

    @POST("graphql")
    fun verifySMSCode(@Body body: GraphQLBody): Observable<GraphQLResponse<AuthQL.VerifySMSCodeResult>>

    @POST("graphql")
    fun register(@Body body: GraphQLBody): Observable<GraphQLResponse<AuthQL.RegisterResult>>

    @POST("graphql")
    fun checkEmailUsed(@Body body: GraphQLBody): Observable<GraphQLResponse<AuthQL.CheckEmailResult>>

    @POST("graphql")
    fun checkPhoneUsed(@Body body: GraphQLBody): Observable<GraphQLResponse<AuthQL.CheckPhoneResult>>

    /**
     * queryMovie reads a MovieDetailsQL type, while the favourites, scheme and preview calls below
     * read MovieQL types.
     */
    @POST("graphql")
    fun queryMovie(@Body body: GraphQLBody): Observable<GraphQLResponse<MovieDetailsQL.Result>>

    @POST("graphql")
    fun tickets(@Body body: GraphQLBody): Observable<GraphQLResponse<TicketQL.Result>>

    @POST("graphql")
    fun refundTickets(@Body body: GraphQLBody): Observable<GraphQLResponse<TicketQL.RefundResult>>

    @POST("graphql")
    fun me(@Body body: GraphQLBody): Observable<GraphQLResponse<UserQL.UserResult>>

    @POST("graphql")
    fun queryFavoriteMovieDetails(@Body body: GraphQLBody): Observable<GraphQLResponse<MovieQL.FavoriteMovieResult>>

    @POST("graphql")
    fun removeMovieFromFavorites(@Body body: GraphQLBody): Observable<GraphQLResponse<MovieQL.RemoveFavoriteResult>>

    @POST("graphql")
    fun favoriteMovies(@Body body: GraphQLBody): Observable<GraphQLResponse<MovieQL.GetFavoriteResult>>

    @POST("graphql")
    fun addMovieToFavorites(@Body body: GraphQLBody): Observable<GraphQLResponse<MovieQL.AddMovieToFavoritesResult>>

    /**
     * queryHallSchemes and queryAllHallSchemes parse into different types, GetSchemesResult and
     * GetAllSchemesResult, so swapping the calls also changes the reply shape.
     */
    @POST("graphql")
    fun queryHallSchemes(@Body body: GraphQLBody): Observable<GraphQLResponse<MovieQL.GetSchemesResult>>

    @POST("graphql")
    fun queryAllHallSchemes(@Body body: GraphQLBody): Observable<GraphQLResponse<MovieQL.GetAllSchemesResult>>

    @POST("graphql")
    fun queryShowTimePreviews(@Body body: GraphQLBody): Observable<GraphQLResponse<MovieQL.GetShowTimePreviewsResult>>

    @POST("graphql")
    fun bestSeats(@Body body: GraphQLBody): Observable<GraphQLResponse<BestSeatQL.Result>>

    @POST("graphql")
    fun queryShowtimeInfo(@Body body: GraphQLBody): Observable<GraphQLResponse<ShowTimeQL.ShowTimeSeatsResult>>


    /**
     * createTransaction, applyPromocode and resetPromocodes all parse into
     * TransactionQL.TransactionResult, so code that reads a transaction can handle any of their
     * replies the same way.
     */
    @POST("graphql")
    fun createTransaction(@Body body: GraphQLBody): Observable<GraphQLResponse<TransactionQL.TransactionResult>>

    @POST("graphql")
    fun updateTransactionPaymentSystem(@Body body: GraphQLBody): Observable<GraphQLResponse<TransactionQL.UpdateTransactionPaymentSystemResult>>

    @POST("graphql")
    fun createPayment(@Body body: GraphQLBody): Observable<GraphQLResponse<TransactionQL.InfoResult>>

    @POST("graphql")
    fun getTransaction(@Body body: GraphQLBody): Observable<GraphQLResponse<TransactionQL.GetTransactionsResult>>

    /**
     * checkPromocode reads PromocodeInfoResult, not the whole TransactionResult that
     * applyPromocode returns.
     */
    @POST("graphql")
    fun checkPromocode(@Body body: GraphQLBody): Observable<GraphQLResponse<TransactionQL.PromocodeInfoResult>>

    @POST("graphql")
    fun applyPromocode(@Body body: GraphQLBody): Observable<GraphQLResponse<TransactionQL.TransactionResult>>

    @POST("graphql")
    fun resetPromocodes(@Body body: GraphQLBody): Observable<GraphQLResponse<TransactionQL.TransactionResult>>

    /**
     * cancelTransaction reads the domain BooleanResult, not a TransactionQL type.
     */
    @POST("graphql")
    fun cancelTransaction(@Body body: GraphQLBody): Observable<GraphQLResponse<BooleanResult>>

    /**
     * These three calls share TransactionQL.SuccessResult, so callers get one reply shape from
     * each of them.
     */
    @POST("graphql")
    fun checkPurchaseVerificationCode(@Body body: GraphQLBody): Observable<GraphQLResponse<TransactionQL.SuccessResult>>

    @POST("graphql")
    fun purchaseWithGooglePay(@Body body: GraphQLBody): Observable<GraphQLResponse<TransactionQL.SuccessResult>>

    @POST("graphql")
    fun requestPurchaseVerificationCode(@Body body: GraphQLBody): Observable<GraphQLResponse<TransactionQL.SuccessResult>>

    @POST("graphql")
    fun markAnnouncementsAsViewed(@Body body: GraphQLBody): Observable<GraphQLResponse<MovieQL.MarkAsViewedResult>>

    @POST("graphql")
    fun checkout(@Body body: GraphQLBody): Observable<GraphQLResponse<TransactionQL.CheckoutResult>>

    @POST("graphql")
    fun birthdayPromocodeInfo(@Body body: GraphQLBody): Observable<GraphQLResponse<BirthdayPromocodeInfoQL.Result>>

    @POST("graphql")
    fun issueReport(@Body body: GraphQLBody): Observable<GraphQLResponse<VotingQL.IssueReport>>
    
    @POST("graphql")
    fun queryCities(@Body body: GraphQLBody): Observable<GraphQLResponse<CityQL.Result>>

    @POST("graphql")
    fun updateProfile(@Body body: GraphQLBody): Observable<GraphQLResponse<UserQL.UpdateUserResult>>

    @POST("graphql")
    fun queryBonus(@Body body: GraphQLBody): Observable<GraphQLResponse<BonusQL.GetBonusesResult>>

    @POST("graphql")
    fun categoryFeed(@Body body: GraphQLBody): Observable<GraphQLResponse<CategoryFeedQL.Result>>

    /**
     * Multipart form with parts named query and variables. Retrofit puts a part name inside the
     * quotes of its Content-Disposition header, so the closing quote and filename="avatar.png" in
     * the third name make the server see a part named userPhoto with that file name. Each part's
     * media type comes from its RequestBody.
     */
    @Multipart
    @POST("graphql")
    fun uploadPhoto(@Part("query") query: RequestBody, @Part("variables") variables: RequestBody, @Part("userPhoto\"; filename=\"avatar.png\"; ")  file: RequestBody): Observable<GraphQLResponse<UserQL.UploadPhotoResult>>


    @POST("graphql")
    fun queryQuarantinePopup(@Body body: GraphQLBody): Observable<GraphQLResponse<QuarantinePopupQL.QuarantinePopupResult>>

    @POST
    fun sendAnalyticsMessage(@Url url: String, @Body message: AnalyticsMessage): Observable<AResponse>

    /**
     * request leaves the data untyped as a Gson JsonElement, so a caller can send any query and
     * parse the result itself.
     */
    @POST("graphql")
    fun request(@Body queryBody: GraphQLBody): Observable<GraphQLResponse<JsonElement>>

    /**
     * The MasterPass calls parse into three shapes: ResultString for register, link, purchase and
     * add, ResultArray for list and delete, and ResultType for check.
     */
    @POST("graphql")
    fun registerMasterPass(@Body queryBody: GraphQLBody): Observable<GraphQLResponse<MasterPassQL.ResultString>>

    @POST("graphql")
    fun linkMasterPass(@Body queryBody: GraphQLBody): Observable<GraphQLResponse<MasterPassQL.ResultString>>

    @POST("graphql")
    fun purchaseMasterPass(@Body queryBody: GraphQLBody): Observable<GraphQLResponse<MasterPassQL.ResultString>>

    @POST("graphql")
    fun listMasterPass(@Body queryBody: GraphQLBody): Observable<GraphQLResponse<MasterPassQL.ResultArray>>

    @POST("graphql")
    fun addMasterPass(@Body queryBody: GraphQLBody): Observable<GraphQLResponse<MasterPassQL.ResultString>>

    @POST("graphql")
    fun checkMasterPass(@Body queryBody: GraphQLBody): Observable<GraphQLResponse<MasterPassQL.ResultType>>

    @POST("graphql")
    fun deleteMasterPass(@Body queryBody: GraphQLBody): Observable<GraphQLResponse<MasterPassQL.ResultArray>>
    
    /**
     * messages and readMessage parse into separate MessageQL types, QueryResult and ReadResult.
     */
    @POST("graphql")
    fun messages(@Body queryBody: GraphQLBody): Observable<GraphQLResponse<MessageQL.QueryResult>>

    @POST("graphql")
    fun readMessage(@Body queryBody: GraphQLBody): Observable<GraphQLResponse<MessageQL.ReadResult>>
    
    @POST("graphql")
    fun hasBlockApp(@Body queryBody: GraphQLBody): Observable<GraphQLResponse<HasBlockAppQL.Result>>

}
