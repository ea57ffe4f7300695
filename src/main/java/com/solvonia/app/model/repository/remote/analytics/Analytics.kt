/*
 * Keeps analytics messages in an in-memory map and sends each one to an endpoint through the
 * injected RemoteDataSource. enqueueMessage stores a message under a new key and pushes at once. A
 * Handler loop started in the constructor pushes again every minute. An entry stays in the map,
 * and is sent again on every push, until a successful send reaches onMessageDelivered on the main
 * thread. MessageBuilder records device and Wi-Fi details when it is created and stamps the time
 * when build is called.
 */
package com.solvonia.app.model.repository.remote.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.util.Log
import com.solvonia.app.model.repository.remote.analytics.models.AnalyticsMessage
import com.solvonia.app.model.repository.remote.analytics.models.Characteristics
import com.solvonia.app.model.repository.remote.analytics.models.Datum
import com.solvonia.app.model.repository.remote.analytics.models.Device
import com.solvonia.app.model.repository.remote.analytics.models.State
import com.solvonia.app.model.repository.remote.analytics.response.callback.AnalyticsCallback
import com.solvonia.app.model.repository.remote.analytics.response.callback.AnalyticsResponse
import com.solvonia.app.model.repository.remote.analytics.response.models.AResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.ConcurrentModificationException
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import javax.inject.Inject

class Analytics @Inject constructor(
  private val remoteDataSource: RemoteDataSource,
  private val appContext: Context
): AnalyticsCallback {

  companion object {
    private const val LOG_TAG = "Analytics"
    /**
     * The endpoint: the system property solvonia.analytics.url, or the address below when it is
     * not set.
     */
    fun getUrl(): String{
      // The system property is read on every push, so changing it affects later sends.
      return System.getProperty("solvonia.analytics.url", "http://uniapi.cinema.example:8075/producer/mobapp_andr")
    }
  }

  interface RemoteDataSource {
    fun sendAnalyticsMessage(url: String, message: AnalyticsMessage): Observable<AResponse>
  }

  private val messagesQueue = HashMap<String, AnalyticsMessage>()
  private val delayUpd: Long = 60000 // milliseconds

  /**
   * Handler() binds to the looper of the constructing thread, so that thread needs a Looper; the
   * first timed push runs 60 s after construction.
   */
  init {
    // Periodically pushes whatever is still waiting in the queue.
    val handler = Handler()
    handler.postDelayed(object : Runnable {
      override fun run() {
        pushQueue()
        // Rescheduling from inside run repeats the push every delayUpd ms for as long as the
        // looper runs.
        handler.postDelayed(this, delayUpd)
      }
    }, delayUpd)
  }

  fun enqueueMessage(analyticsMessage: AnalyticsMessage?) {
    if(analyticsMessage == null ) {
      return
    }

    // Nano time plus a random int, e.g. K5012345R-17, makes a clash between two enqueues unlikely,
    // even for identical messages.
    val key = "K" + System.nanoTime() + "R" + Random().nextInt()
    messagesQueue[key] = analyticsMessage
    Log.d("Analytics", "Messages queued for key: $key")
    // Sends now instead of waiting for the timer, and also resends every other entry still
    // pending.
    pushQueue()
  }

  private fun pushQueue() {
    try {
      Log.d("Analytics", "Messages queue pushed.")
      // Each pass starts a send for every pending key, including keys whose earlier send has not
      // answered yet.
      for (key in messagesQueue.keys) {
        // The entry is marked delivered once the send succeeds, back on the main thread after this
        // pass, so the loop never sees it removed.
        remoteDataSource.sendAnalyticsMessage(getUrl(), messagesQueue[key]!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onMessageDelivered(AnalyticsResponse.DELIVERED, key) },
                { e -> Log.e("Analytics", "Failed to deliver message for key: $key", e) })
        Log.d("Analytics", "Messages queue push iteration for key: $key")
      }
    }catch (e: ConcurrentModificationException) {
      Log.e("Analytics", "Error.", e)
    }
  }

  override fun onMessageDelivered(analyticsResponse: AnalyticsResponse, messageKey: String) {
    // UNRESOLVED and FAILED leave the entry queued for the next push.
    if (analyticsResponse == AnalyticsResponse.DELIVERED) {
      messagesQueue.remove(messageKey)
    }
    Log.d("Analytics", "Analytics message delivered. CODE: $analyticsResponse")
  }

  override fun onMessageFailedToDeliver(analyticsResponse: AnalyticsResponse,
                                        message: AnalyticsMessage) {
    // Only logs and leaves the queue as it is, so the next push tries the message again.
    Log.d("Analytics", "Failed to deliver message. Message will be delivered next time. CODE: $analyticsResponse")
  }

  /**
   * Each message built from one builder shares the device snapshot taken in init, but gets its own
   * timestamp from build.
   */
  class MessageBuilder(context: Context) {
    private val dataList: MutableList<Datum>
    private val characteristics: Characteristics
    private val state: State

    fun addDataEntry(msg: String, info: String): MessageBuilder {
      return addDataEntry(msg, info, null, null)
    }

    fun addDataEntry(msg: String, info: String, tag: String): MessageBuilder {
      return addDataEntry(msg, info, null, tag)
    }

    /**
     * A null trace or tag is stored as an empty string, and msg becomes the entry's information.
     */
    fun addDataEntry(msg: String, info: String?, trace: String?, tag: String?): MessageBuilder {
      dataList.add(Datum(msg, trace ?: "", tag ?: ""))
      return this
    }

    fun build(): AnalyticsMessage {
      // Z renders the offset as a sign and four digits, such as +0200, after millisecond time.
      val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
      val gc = GregorianCalendar()
      gc.timeZone = TimeZone.getTimeZone("Europe/Kiev")
      // The builder's own list is passed, so entries added after build also appear in that
      // message.
      return AnalyticsMessage(sdf.format(gc.time), Device(characteristics,
          state), dataList)
    }

    init {
      val packageManager = context.packageManager
      var versionName: String? = null
      // If the package is not found, versionName stays null and the builder is still created.
      try {
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        versionName = packageInfo.versionName
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
      }

      dataList = ArrayList()
      // The OS string joins release and API level, e.g. release 13 and SDK 33 give "13 (33)".
      characteristics = Characteristics(Build.MODEL,
          Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")",
          versionName)

      val wifiManager:WifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
      val wifiEnabled = wifiManager.isWifiEnabled

      val wManager: WifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
      val info = wManager.connectionInfo
      val ssid = info.ssid

      state = State(wifiEnabled, ssid)
    }
  }

  /**
   * Each call makes a new builder, with a fresh device snapshot.
   */
  fun messageBuilder(): MessageBuilder {
    return MessageBuilder(appContext)
  }
}
