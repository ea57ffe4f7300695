/*
 * Gives the access tests a user's-eye toolkit and a device key store that Robolectric does not
 * provide. AccessTestBase keeps the launched RootActivity in activity. startOnboarding sets it and
 * every view helper reads it, so startOnboarding or logInAsDemo must run before any lookup. Each
 * lookup searches the view of whichever screen is visible at that moment, so on<T> works as the
 * step barrier: any action that changes the screen is followed by on<T> before the next lookup.
 * DeviceKeyStore registers an in-memory key store and an AES key generator under the platform's
 * names, and both read and write one shared map of keys.
 */
package com.solvonia.app.access

import android.security.keystore.KeyGenParameterSpec
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.base.view.AppNavigationDrawerLayout
import com.solvonia.app.presentation.scene.auth.AuthFragment
import com.solvonia.app.presentation.scene.auth.account.AuthAccountFragment
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.login.LoginFragment
import org.junit.Assert.assertTrue
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** Drives the access screens the way a user does: waits for a screen, taps, types, reads errors. */
abstract class AccessTestBase : AppTest() {

    /**
     * Set by startOnboarding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: RootActivity

    /** Waits until the visible screen is a [T] with its view, as a user waits for it to open. */
    inline fun <reified T> on(timeoutMs: Long = 10_000) {
        // Fails with the expected and the seen screen when no [T] with a created view appears
        // within timeoutMs; a screen of the right type whose view is still null keeps the wait
        // going.
        assertTrue("expected ${T::class.simpleName}, saw ${screen(activity)}",
            waitFor(timeoutMs) { screen(activity).let { it is T && it?.view != null } })
        // A pause of about 100 ms once the screen is there: the condition never holds, so the wait
        // ends only on its timeout.
        waitFor(100) { false }
    }

    /**
     * Searches only the view of the screen visible now, so views of a replaced screen are not
     * found; throws when no screen is shown or it has no view.
     */
    fun <V : View> v(id: Int): V = screen(activity)!!.requireView().findViewById(id)
    fun click(id: Int) = v<View>(id).performClick()
    fun type(id: Int, text: String) = v<EditText>(id).setText(text)
    /**
     * Sends the keyboard's Done action, which J02 and J04 use to make a screen show its field
     * error.
     */
    fun done(id: Int) = v<EditText>(id).onEditorAction(EditorInfo.IME_ACTION_DONE)
    fun string(id: Int): String = activity.getString(id)
    /**
     * Null when the layout shows no error, so a comparison with the expected string fails with a
     * readable mismatch.
     */
    fun errorOf(layoutId: Int): String? = v<TextInputLayout>(layoutId).error?.toString()
    fun textOf(id: Int): String = v<TextView>(id).text.toString()

    /** Waits (briefly) for the view to become enabled, as the screen's validation decides. */
    fun enabled(id: Int) = waitFor(1000) { v<View>(id).isEnabled }

    /**
     * A getter, so each read asks the Injector for its current component instead of keeping one
     * from an earlier point.
     */
    val model get() = Injector.modelComponent()

    /** Launch, the welcome screen, then the account choice (J01's first two screens). */
    fun startOnboarding() {
        // Waits for the launch to finish and keeps the activity for all later lookups.
        activity = launch().get()
        on<AuthFragment>()
        click(R.id.actionButton)
        on<AuthAccountFragment>()
    }

    /** J01 then J04 with the demo user's phone and password: ends on the drawer. */
    fun logInAsDemo() {
        startOnboarding()
        click(R.id.loginButton)
        on<LoginFragment>()
        type(R.id.loginEditText, DEMO_PHONE)
        type(R.id.passwordEditText, DEMO_PASSWORD)
        // Checks that the button turned enabled after both fields were filled, before tapping it.
        assertTrue(enabled(R.id.loginButton))
        click(R.id.loginButton)
        on<MainProfileDrawerFragment>()
    }

    /** Opens the drawer and taps one of its rows. */
    fun drawerRow(rowId: Int) {
        v<AppNavigationDrawerLayout>(R.id.drawer_layout).open()
        // A half-second pause lets the drawer finish opening before its row is tapped.
        waitFor(500) { false }
        click(rowId)
    }
}

/**
 * The device's "AndroidKeyStore", which FingerprintDialog opens and Robolectric lacks: AES keys
 * generated under an alias and read back by it, kept in memory (the host's part, like the
 * fingerprint shadow).
 */
class DeviceKeyStore : Provider("AndroidKeyStore", "1.0", "device key store played by the test") {
    /**
     * Maps the standard service names to the nested classes. The JCA creates a new instance of
     * each on every getInstance, so all state lives in the companion's map.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    companion object {
        /**
         * Shared by every Generator and Store for the whole JVM. Removing the provider does not
         * clear it, so keys generated in one test are still present in the next.
         */
        val keys = HashMap<String, Key>()
    }

    /**
     * Each key is 16 random bytes for AES, stored under the alias from the last
     * KeyGenParameterSpec; key size and random source arguments are ignored.
     */
    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Accepts only a KeyGenParameterSpec; any other spec fails the cast with
            // ClassCastException.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(16).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    /**
     * Answers key lookups from the shared map; certificate queries always report nothing, and
     * byte-array or certificate entries throw UnsupportedOperationException.
     */
    class Store : KeyStoreSpi() {
        /**
         * There is nothing to load because the map is the store's whole content; engineStore
         * likewise writes nothing.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetKey(alias: String?, password: CharArray?) = keys[alias]
        override fun engineContainsAlias(alias: String?) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String?) = keys.containsKey(alias)
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String?) { keys.remove(alias) }
        /**
         * A null alias or key throws NullPointerException; an existing alias is overwritten.
         */
        override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) { keys[alias!!] = key!! }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date? = null
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    }
}
