/*
 * Every call ends in android.util.Log. Only the forms without a tag search the current thread's
 * stack for the caller, and a null message is written as the text "null".
 */
package com.solvonia.app.presentation.utlis

/**
 * The app's log wrapper over android.util.Log. Calls without a tag are tagged with the simple
 * name of the calling class, and the no-message forms log the calling method, so a bare Log.d()
 * marks that a line was reached. The Boolean forms log only when their flag is on, which lets a
 * class switch its own debug output with one field.
 */
object Log {

    private const val DEFAULT_TAG = "App"

    @JvmStatic
    fun d() {
        val caller = caller()
        // The message is the method and line, such as "bindUI:42", or empty if no frame was found.
        android.util.Log.d(tagOf(caller), caller?.let { "${it.methodName}:${it.lineNumber}" } ?: "")
    }

    @JvmStatic
    fun d(enabled: Boolean) {
        if (enabled) d()
    }

    @JvmStatic
    fun d(message: String?) {
        android.util.Log.d(tagOf(caller()), message ?: "null")
    }

    @JvmStatic
    fun d(enabled: Boolean, message: String?) {
        if (enabled) android.util.Log.d(tagOf(caller()), message ?: "null")
    }

    @JvmStatic
    fun d(tag: String, message: String?) {
        android.util.Log.d(tag, message ?: "null")
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        android.util.Log.e(tagOf(caller()), throwable.message ?: throwable.toString(), throwable)
    }

    @JvmStatic
    fun e(tag: String, message: String?) {
        android.util.Log.e(tag, message ?: "null")
    }

    @JvmStatic
    fun w(tag: String, message: String?) {
        android.util.Log.w(tag, message ?: "null")
    }

    /**
     * The first stack frame outside this object and the Thread/VM frames, i.e. the caller.
     */
    private fun caller(): StackTraceElement? = Thread.currentThread().stackTrace.firstOrNull {
        // The stack begins with the frames that read it, so those and every frame of this object
        // are skipped.
        it.className != Log::class.java.name && !it.className.startsWith("java.lang.Thread") &&
            !it.className.startsWith("dalvik.system.VMStack")
    }

    /**
     * Keeps the simple name without nested parts:
     * com.solvonia.app.presentation.scene.purchase.privatPay.PrivatPayFragment$initWebClient$1
     * gives "PrivatPayFragment". With no caller, the tag is "App".
     */
    private fun tagOf(caller: StackTraceElement?): String =
        caller?.className?.substringAfterLast('.')?.substringBefore('$') ?: DEFAULT_TAG
}
