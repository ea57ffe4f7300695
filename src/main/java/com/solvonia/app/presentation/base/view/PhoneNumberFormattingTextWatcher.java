/*
 * On every edit, afterTextChanged asks reformat for new text. reformat feeds the country code and
 * then each digit through libphonenumber's AsYouTypeFormatter, strips the code from the result and
 * places the cursor after the same digits as before. Two flags tie the callbacks together.
 * beforeTextChanged sets mStopFormatting on a deletion so that the next afterTextChanged passes,
 * and mSelfChange marks the watcher's own replace so that the callbacks it triggers do nothing.
 */
package com.solvonia.app.presentation.base.view;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Pair;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * TextWatcher for a field that holds only the national part of a phone number, while the country
 * code ("+380") is shown beside it. The digits are formatted as they would be after that code, and
 * the code itself is kept out of the field: "671234567" becomes "67 123 4567".
 * Unlike PhoneNumberFormattingTextWatcherFull, it never adds the code to the text.
 */
public class PhoneNumberFormattingTextWatcher implements TextWatcher
{
	private AsYouTypeFormatter mFormatter;
	private boolean mStopFormatting;
	private boolean mSelfChange = false;

	private String countryCode;

	/**
	 * A null code throws here; the formatter is built once and reused after each clear().
	 */
	public PhoneNumberFormattingTextWatcher(String countryCode) {
		if (countryCode == null) {
			throw new IllegalArgumentException();
		}
		this.countryCode = countryCode;
		// The formatter's default region comes from the device locale, not from countryCode.
		mFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(Locale.getDefault().getCountry());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Checking mSelfChange first stops the watcher's own replace, which has count > 0, from
		// setting the skip flag.
		if (mSelfChange || mStopFormatting) {
			return;
		}
		// A deletion or replacement leaves this one change unformatted, so a removed separator is
		// not put straight back.
		if (count > 0) {
			mStopFormatting = true;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public synchronized void afterTextChanged(Editable s) {
		// The skip flag lasts for exactly one afterTextChanged and is reset here.
		if (mStopFormatting) {
			mStopFormatting = false;
			return;
		}
		// Ignores the calls caused by the replace below.
		if (mSelfChange) {
			return;
		}

		Pair<Integer, String> reformat = reformat(s, Selection.getSelectionEnd(s));
		String formatted = reformat.second;
		if (formatted != null && !formatted.equals(s.toString())) {
			mSelfChange = true;
			// This replace fires the watcher's callbacks again before it returns; mSelfChange
			// makes them return at once.
			s.replace(0, s.length(), formatted, 0, formatted.length());
			// An input filter could have changed the text; the cursor is only placed on our own.
			if (formatted.equals(s.toString())) {
				Selection.setSelection(s, reformat.first);
			}
			mSelfChange = false;
		}
	}

	/**
	 * Returns (cursor position in the formatted text, formatted national part). The cursor stays
	 * after the same number of digits as before. The text is null when the formatted number does
	 * not start with the country code, and the field is then left as typed.
	 */
	private Pair<Integer, String> reformat(CharSequence s, int cursor) {
		// Formatter state must start empty because the code and the whole text are fed in again.
		mFormatter.clear();
		String formatted = null;
		for (int i = 0; i < countryCode.length(); i++) {
			formatted = mFormatter.inputDigit(countryCode.charAt(i));
		}
		int digitsBeforeCursor = 0;
		// Spaces and other separators are skipped. Example: "67 123" with the cursor at 6 counts 5
		// digits before it.
		for (int i = 0; i < s.length(); i++) {
			char nextChar = s.charAt(i);
			if (PhoneNumberUtils.isNonSeparator(nextChar)) {
				formatted = mFormatter.inputDigit(nextChar);
				if (i < cursor) {
					digitsBeforeCursor++;
				}
			}
		}
		if (formatted == null || !formatted.startsWith(countryCode)) {
			return new Pair<Integer, String>(cursor, null);
		}
		// "+380 67 123" loses "+380" and the space after it.
		String national = formatted.substring(countryCode.length()).replaceFirst("^\\s+", "");

		int position = 0;
		// Example: national "67 123 4567" with 5 digits before the cursor puts the cursor at 6,
		// just after "3". A cursor of -1 (no selection) counts no digits and gives 0.
		for (int digits = 0; position < national.length() && digits < digitsBeforeCursor; position++) {
			if (PhoneNumberUtils.isNonSeparator(national.charAt(position))) {
				digits++;
			}
		}
		return new Pair<Integer, String>(position, national);
	}
}
