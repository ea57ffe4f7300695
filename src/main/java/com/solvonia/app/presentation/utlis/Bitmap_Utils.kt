/*
 * Loads an image from a URL off the main thread and hands the decoded bitmap to a callback on the
 * main thread.
 */
package com.solvonia.app.presentation.utlis

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.InputStream
import java.net.URL

fun setBitmapFromURLToImageView(url: String, action:(Bitmap)->Unit = {}) {
    // On a load or decode failure, including a null decode result under RxJava 2, the error
    // handler runs and action is never called.
    Observable.fromCallable { BitmapFactory.decodeStream(URL(url).content as InputStream) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                // Load errors are ignored.
            }, onNext = {
                    action.invoke(it)
            })
}
