/*
 * Runs fingerprint authentication in a dialog, backed by an AES key in the Android keystore that
 * needs user authentication to be used. onCreate gets the KeyStore and KeyGenerator, generates the
 * key under DEFAULT_KEY_NAME and initialises an AES/CBC/PKCS7 cipher with it; only if that
 * succeeds is the cipher wrapped in cryptoObject. onViewCreated builds FingerprintView from the
 * dialog's views and fingerprintCallback, onResume starts it listening with cryptoObject and
 * onPause stops it. A successful scan reaches onAuthenticated, which cancels the dialog.
 */
package com.solvonia.app.presentation.scene.login.fingerprint

import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.DialogFragment

import com.solvonia.app.R

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

class FingerprintDialog: DialogFragment(), FingerprintView.Callback {

    /**
     * keyStore and keyGenerator are both set in onCreate; if either lookup fails, onCreate throws
     * instead.
     */
    private var keyStore: KeyStore? = null
    private var keyGenerator: KeyGenerator? = null
    /**
     * Stays null when initCipher returns false, which keeps onResume from starting the scan.
     */
    private var cryptoObject: FingerprintManagerCompat.CryptoObject? = null

    /**
     * Must be set through setup or newInstance before the view is created, because fingerprintView
     * reads it when it is built.
     */
    lateinit var fingerprintCallback: FingerprintCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fingerprint_dialog_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws without arguments and !! throws without a subtitle, so the
        // arguments must hold ARG_SUBTITLE, as newInstance puts it.
        val subtitle = requireArguments().getString(ARG_SUBTITLE)!!
        // fingerprintView is built for each new view, so the view and fingerprintCallback must
        // already exist at this point.
        fingerprintView = buildFingerprintView()
        fingerprintView.setSubtitle(subtitle)

        view.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Needs requireView(). It is built in onViewCreated for every new view, before onResume and
     * onPause use it.
     */
    private lateinit var fingerprintView: FingerprintView

    private fun buildFingerprintView(): FingerprintView {
        return FingerprintView(
            FingerprintManagerCompat.from(requireContext()),
            this,
            requireView().findViewById<TextView>(R.id.subtitleTextView),
            requireView().findViewById<TextView>(R.id.errorTextView),
            requireView().findViewById<ImageView>(R.id.iconFAB),
            fingerprintCallback
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the KeyStore and the KeyGenerator use the provider named by
        // R.string.androidKeyStore, so the generated key lands in the store that initCipher reads.
        keyStore = try {
            KeyStore.getInstance(
                getString(R.string.androidKeyStore)
            ).also {
                keyGenerator =
                    KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES,
                        getString(
                            R.string.androidKeyStore
                        )
                    )
            }
        } catch (e: KeyStoreException) {
            // Each lookup failure is rethrown unchecked with a resource message, so onCreate
            // either ends with both objects or crashes.
            throw RuntimeException(
                getString(
                    R.string.Failed_get_instance_keygenerator
                ), e
            )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(
                getString(
                    R.string.Failed_key_generator
                ), e
            )
        } catch (e: NoSuchProviderException) {
            throw RuntimeException(
                getString(
                    R.string.Failed_get_instance_keygenerator
                ),
                e
            )
        }
        val cipher: Cipher
        // The key must exist before initCipher fetches it by the same name. This runs on every
        // onCreate, so a key is generated each time the dialog is created; false keeps the key
        // usable after new fingerprints are enrolled on API 24+.
        createKey(
            DEFAULT_KEY_NAME, false
        )
        try {
            // Builds the transformation AES/CBC/PKCS7Padding, which must match the block mode and
            // padding that createKey allows for the key.
            cipher =
                Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7
                )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(
                getString(
                    R.string.failed_get_instance_cipher
                ), e
            )
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException(
                getString(
                    R.string.failed_get_instance_cipher
                ), e
            )
        }
        if (initCipher(
                cipher,
                DEFAULT_KEY_NAME
            )
        ) cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)
    }

    override fun onResume() {
        super.onResume()
        retainInstance = true
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_Dialog)
        // Without a cryptoObject the dialog still shows, but no scan is started.
        if (cryptoObject != null) {
            fingerprintView.startListening(cryptoObject!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startListening in onResume; fingerprintView exists here because onViewCreated
        // runs before the first onPause.
        fingerprintView.stopListening()
    }

    override fun onError() {
    }

    override fun onAuthenticated() {
        // Closes the dialog once FingerprintView reports a match.
        dialog!!.cancel()
    }

    /**
     * Initializes the cipher for encryption with the key of the given name
     *
     * @param keyName key name
     * @return if the cipher is initialized
     */
    private fun initCipher(cipher: Cipher, keyName: String): Boolean {
        // The keystore is loaded with no parameters and the key is fetched with a null password,
        // then the cipher is set up for encryption with it.
        return try {
            keyStore?.load(null)
            val key: Key? = keyStore?.getKey(keyName, null)
            cipher.init(Cipher.ENCRYPT_MODE, key as SecretKey)
            true
        } catch (e: KeyPermanentlyInvalidatedException) {
            false
        } catch (e: KeyStoreException) {
            // Every other failure becomes a RuntimeException with the same resource message.
            throw RuntimeException(
                getString(
                    R.string.failed_to_init_cipher
                ), e
            )
        } catch (e: CertificateException) {
            throw RuntimeException(
                getString(
                    R.string.failed_to_init_cipher
                ), e
            )
        } catch (e: UnrecoverableKeyException) {
            throw RuntimeException(
                getString(
                    R.string.failed_to_init_cipher
                ), e
            )
        } catch (e: IOException) {
            throw RuntimeException(
                getString(
                    R.string.failed_to_init_cipher
                ), e
            )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(
                getString(
                    R.string.failed_to_init_cipher
                ), e
            )
        } catch (e: InvalidKeyException) {
            throw RuntimeException(
                getString(
                    R.string.failed_to_init_cipher
                ), e
            )
        }
    }

    /**
     * Creates a symmetric key in the Android Key Store which can only be used after the user has
     * authenticated with fingerprint.
     *
     * @param keyName the name of the key to be created
     * @param invalidatedByBiometricEnrollment whether the key is invalidated when a new
     * fingerprint is enrolled
     */
    private fun createKey(keyName: String,
                          invalidatedByBiometricEnrollment: Boolean) {
        try {
            keyStore?.load(null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The key may both encrypt and decrypt, only in CBC mode with PKCS7 padding, and
                // it requires user authentication, which the CryptoObject passed to
                // FingerprintView supplies.
                val builder =
                    KeyGenParameterSpec.Builder(
                        (keyName)!!,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7
                        )
                // setInvalidatedByBiometricEnrollment exists only from API 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
                }
                // Generates the key and stores it in the keystore under keyName.
                keyGenerator?.init(builder.build())
                keyGenerator?.generateKey()
            } else {
                TODO("VERSION.SDK_INT < M")
            }
        } catch (exc: NoSuchAlgorithmException) {
            // Generation failures are rethrown unchecked without a message.
            throw RuntimeException(exc)
        } catch (exc: InvalidAlgorithmParameterException) {
            throw RuntimeException(exc)
        } catch (exc: CertificateException) {
            throw RuntimeException(exc)
        } catch (exc: IOException) {
            throw RuntimeException(exc)
        }
    }

    /**
     * Only stores the callback; nothing reads it until buildFingerprintView.
     */
    fun setup(fingerprintCallback: FingerprintCallback) {
        this.fingerprintCallback = fingerprintCallback
    }

    companion object {

        val FRAGMENT_TAG: String = FingerprintDialog::class.java.simpleName

        private val ARG_TITLE = "ArgTitle"
        private val ARG_SUBTITLE = "ArgSubtitle"
        /**
         * Alias shared by createKey and initCipher, so both reach the same key.
         */
        private val DEFAULT_KEY_NAME = "default_key"

        /**
         * The subtitle is saved in the arguments bundle, while the callback is only set on this
         * instance through setup.
         */
        fun newInstance(subtitle: String, fingerprintCallback: FingerprintCallback): FingerprintDialog {
            val bundle = Bundle().apply {
                putString(ARG_SUBTITLE, subtitle)
            }
            return FingerprintDialog().apply {
                setup(fingerprintCallback)
                arguments = bundle
            }
        }
    }
}
