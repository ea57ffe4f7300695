/*
 * Renders the card number from ClubCardViewModel as an EAN-13 barcode bitmap and as three text
 * groups ending in a computed check digit. onCreate injects dependencies, onViewCreated sets up
 * the toolbar whose up button calls viewModel.back(), and bindUI does the drawing. The brightness
 * helper is driven from onResume and onPause.
 */
package com.solvonia.app.presentation.scene.barcode

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.helper.BrightnessServiceHelper
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fragment_club_card.view.*

import javax.inject.Inject

import kotlin.math.floor

class ClubCardFragment : BaseFragment(){

	@Inject
	lateinit var viewModel: ClubCardViewModel

	private val brightnessHelper = BrightnessServiceHelper()

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate, so viewModel is set before the base class's
		// onCreate.
		Injector.presentationComponent().inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_club_card, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupToolbar()

		// Pads the toolbar top by the status-bar inset so its content sits below the status bar.
		Insetter.builder()
			.paddingTop(windowInsetTypesOf(statusBars = true))
			.applyToView(requireView().toolbar)
	}

	override fun onResume() {
		super.onResume()
		brightnessHelper.onResume(requireActivity())
	}

	override fun onPause() {
		super.onPause()
		brightnessHelper.onPause(requireActivity())
	}

	override fun bindUI(disposable: CompositeDisposable) {
		// A null card number leaves the barcode and digit views untouched.
		viewModel.customerCard?.let {
			val metrics = DisplayMetrics()
			requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

			val width = metrics.widthPixels
			// The barcode is full screen width and half as tall, e.g. 1080 px wide gives 540 px
			// high.
			val height = width / 2
			val multiFormatWriter = MultiFormatWriter()
			try {
				val bitMatrix = multiFormatWriter.encode(it, BarcodeFormat.EAN_13, width, height)
				val barcodeEncoder = BarcodeEncoder()
				val bitmap = barcodeEncoder.createBitmap(bitMatrix)

				requireView().clubCard.setImageBitmap(bitmap)
			} catch (e: WriterException) {
				e.printStackTrace()
			}

			// Appends the check digit to the card number, e.g. 400638133393 becomes 4006381333931.
			val checksum = it + this.calculateChecksum(it.toString())
			if (it.length > 3) {
				requireView().barCode1.text = checksum.substring(0, 1)
				// The split index is length / 2 in integer math: a 12-digit card gives barCode1 =
				// "4", barCode2 = characters 1 to 6 and barCode3 = the last six, check digit
				// included.
				requireView().barCode2.text = checksum.substring(1, floor((it.length / 2).toDouble()).toInt() + 1)
				requireView().barCode3.text = checksum.substring(floor((it.length / 2).toDouble()).toInt() + 1)
			}
		}
	}


	private fun setupToolbar() {
		(activity as AppCompatActivity).setSupportActionBar(requireView().toolbar)

		(activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
		(activity as AppCompatActivity).supportActionBar?.title = getString(R.string.nav_drawer_item_club_card)

		requireView().toolbar.setNavigationOnClickListener {
			viewModel.back()
		}
		setLightNavigationIcon(requireView().toolbar)
	}

	// EAN check digit: digits at odd indices are weighted by 3
	private fun calculateChecksum(code: String): String {
		var sum = 0

		for ((i, c) in code.withIndex()) {
			sum += if (i % 2 == 0)
				Integer.parseInt("" + c)
			else
				Integer.parseInt("" + c) * 3
		}

		// For 400638133393, even-index digits sum to 20 and odd-index digits give 23 × 3 = 69, for
		// a total of 89, so (10 − 9) % 10 = 1. A total ending in 0 gives 0, not 10. A non-digit
		// character makes parseInt throw NumberFormatException.
		val checksum = (10 - sum % 10) % 10
		return checksum.toString()
	}
}
