/*
 * Hands out one shared RxJava scheduler backed by a HandlerThread's looper, so work subscribed on
 * it runs on that single thread one task at a time. The scheduler is built lazily on the first
 * get, can be replaced with setDataBaseScheduler, and stop quits the thread.
 */
package com.solvonia.app.model.repository.local.dataBaseRxUtil

import android.os.HandlerThread
import com.solvonia.app.presentation.utlis.Log
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class SchedulerDataBase {
    companion object {

        private var handlerThread: HandlerThread? = null
        private var dataBaseScheduler: Scheduler? = null

        /**
         * Passing null makes the next getDataBaseScheduler call build a new HandlerThread and
         * scheduler.
         */
        fun setDataBaseScheduler(value: Scheduler?) {
            dataBaseScheduler = value
        }

        fun getDataBaseScheduler(): Scheduler {
            if (dataBaseScheduler != null) {
                return dataBaseScheduler as Scheduler
            } else {
                dataBaseScheduler = initRealmScheduler()
                return dataBaseScheduler as Scheduler
            }
        }

        private fun initRealmScheduler(): Scheduler {
            handlerThread = HandlerThread("dataBaseBackgroundThread")
            handlerThread?.let { handler ->
                if (!handler.isAlive) {
                    handlerThread?.start()
                }
            }
            // Reading the looper right after start waits until the new thread has prepared it.
            return AndroidSchedulers.from(handlerThread?.looper)
        }
        fun stop(){
            try {
                handlerThread?.looper?.quit()
                handlerThread?.quit()
            } catch (e: Exception) {
                Log.e(e)
            }
        }
    }
}
