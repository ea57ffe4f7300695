/*
 * Formats phone numbers as they are typed into an editable field, and also lets the field hold
 * non-phone text such as an email address. beforeTextChanged and onTextChanged only decide whether
 * a change should be left alone. They do this by setting a one-shot flag that the next
 * afterTextChanged consumes. Otherwise afterTextChanged adds any missing part of the country code,
 * runs the digits through libphonenumber's AsYouTypeFormatter and writes the result back with the
 * cursor mapped. When the text stops looking like a number, it strips spaces and drops the prefix
 * it had auto-inserted.
 */
package com.solvonia.app.presentation.base.view;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Pair;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.solvonia.app.presentation.utlis.Log;

import java.util.Locale;

public class PhoneNumberFormattingTextWatcherFull implements TextWatcher
{
	private AsYouTypeFormatter mFormatter;
	/**
	 * One-shot flag: set when a change must not be reformatted, then cleared by the next
	 * afterTextChanged, which skips its work.
	 */
	private boolean mStopFormatting;
	/**
	 * True only while this watcher writes into the Editable itself, so callbacks fired by that
	 * write return at once.
	 */
	private boolean mSelfChange = false;

	private boolean emailMode = false;
	/**
	 * Caps both how many characters still count as phone input in isOnlyDigits and the insertion
	 * position in onTextChanged.
	 */
	private int fullLength = 16;
	/**
	 * Full country-code prefix, e.g. "+49"; addCountryCode calls length() on it, so it must be
	 * non-null.
	 */
	private String numberCountryCodeFull;

	private boolean logB = false;


	/**
	 * Part of the country code most recently prefixed automatically; the email branch uses it once
	 * to cut that prefix off, then resets it to null.
	 */
	private String lastAutoComplete = null;

	private PhoneNumberFormattingTextWatcherFull(String countryCode, String numberCountryCodeFull) {
		if (countryCode == null) {
			throw new IllegalArgumentException();
		}
		mFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode);
		this.numberCountryCodeFull = numberCountryCodeFull;
	}

	public PhoneNumberFormattingTextWatcherFull(String numberCountryCodeFull) {
		// The formatter's region comes from the device locale's country.
		this(Locale.getDefault().getCountry(), numberCountryCodeFull);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (mSelfChange||mStopFormatting) {
			return;
		}
		Log.d(logB,"CharSequence s="+s);

		Log.d(logB,"start="+start);
		Log.d(logB,"count="+count);
		Log.d(logB,"after="+after);

		// count > 0 means existing characters are being deleted or replaced; reformatting would
		// put a deleted separator straight back, so such edits are left as they are.
		if (count > 0) {
			dontFormattingOneChangesStep();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (mSelfChange||mStopFormatting) {
			return;
		}

		Log.d(logB,"CharSequence s="+s);
		Log.d(logB,"start="+start);
		Log.d(logB,"before="+before);
		Log.d(logB,"count="+count);

		// Non-phone text is never formatted; in email mode the flag also makes afterTextChanged
		// skip its space stripping for this edit.
		if (!isOnlyDigits(s)) {
			if (emailMode) {
				dontFormattingOneChangesStep();
			}
			return;
		}

		// Typing past position fullLength is kept as typed.
		if (count > 0 && start > fullLength) {
			Log.d(logB, "stop");
			dontFormattingOneChangesStep();
			return;
		}

		// Typing or pasting a separator such as '-' keeps the user's own layout for this edit.
		if (count > 0 && hasSeparator(s, start, count)) {
			dontFormattingOneChangesStep();
		}
	}

	private Boolean isOnlyDigits(CharSequence s){
		// Digits, '+' and spaces, at most fullLength of them; empty text matches, while '@',
		// letters or 17 digits do not.
		return s.toString().matches("[0-9+ ]{0," + fullLength + "}");
	}

	@Override
	public synchronized void afterTextChanged(Editable s) {

		if (mStopFormatting) {
			mStopFormatting = false;
			return;
		}
		// Make sure to ignore calls to afterTextChanged caused by the work done below
		if (mSelfChange) {
			return;
		}

		if (isOnlyDigits(s)) {
			Log.d(logB,"Editable s="+s);

			emailMode = false;

			// Three characters or fewer are left unformatted.
			if (s.length() > 3  ) {
				Pair<Integer, String> reformat = reformat(s, Selection.getSelectionEnd(s));
				String formatted = reformat.second;
				int rememberedPos = reformat.first;
				Log.d(logB,"formatted="+formatted);

				if (formatted != null) {
					Log.d(logB,"formatted="+formatted);
					mSelfChange = true;
					// Replacing the whole text fires the callbacks again; mSelfChange makes them
					// return.
					s.replace(0, s.length(), formatted, 0, formatted.length());
					// The text could be changed by passing a %
					// sign for instance.
					if (formatted.equals(s.toString())) {
						// rememberedPos is an index into formatted, so it is applied only when s
						// holds exactly that string.
						Selection.setSelection(s, rememberedPos);
					}
					mSelfChange = false;
				}
			}
		} else {
			emailMode = true;
			mSelfChange = true;
			// Removes the spaces the formatter added and keeps only what follows the common prefix
			// with lastAutoComplete, e.g. prefix "+" and text "+ab" give "ab".
			String replace = s.toString().replace(" ", "");
			int lastEqualsPosition = getLastEqualsPosition(replace,lastAutoComplete);
			lastAutoComplete = null;
			s.replace(0, s.length(), replace, lastEqualsPosition, replace.length());
			mSelfChange = false;
		}
	}


	private Pair<Integer, String> reformat(CharSequence s, int cursor) {
		Log.d(logB,"CharSequence s="+s);
		Log.d(logB,"cursor start="+cursor);
		// The formatter keeps state between digits, so it is cleared and fed the full text each
		// time.
		mFormatter.clear();
		Pair<Integer, CharSequence> inputCharsWithCntryCd = addCountryCode(s);
		CharSequence inputChars = inputCharsWithCntryCd.second;
		// The cursor moves right by the number of prefixed characters so it still follows the same
		// typed digit.
		cursor = cursor + inputCharsWithCntryCd.first;
		String formatted = null;
		int rememberedPos = 0;
		for (int i = 0, count = inputChars.length(); i < count; i++) {
			char nextChar = inputChars.charAt(i);

			// Separators are skipped because the formatter inserts its own; formatted stays null
			// if no digit is fed, and rememberedPos stays 0 if the character before the cursor is
			// a separator.
			if (PhoneNumberUtils.isNonSeparator(nextChar)) {
				formatted = mFormatter.inputDigit(nextChar);
				Log.d(logB,"i="+i+" formatted !!! ="+formatted);
				if (i == cursor - 1) {
					rememberedPos = formatted.length();
				}
			}
		}
		Log.d(logB,"return cursor = "+rememberedPos);

		return new Pair<Integer, String>(rememberedPos, formatted);
	}

	/**
	 * Finds the smallest i such that the text starts with numberCountryCodeFull from index i
	 * onward, and prepends the first i characters of the code. For example, code "+49" and text
	 * "49301" give i = 1 and "+49301". With no match the whole code is prepended. Returns the
	 * number of added characters; when i is 0, lastAutoComplete is left unchanged.
	 */
	private Pair<Integer, CharSequence> addCountryCode(CharSequence chars) {

		for(int i = 0; i<numberCountryCodeFull.length(); i++){
			if(chars.charAt(0) == numberCountryCodeFull.charAt(i)) {
				if (checkOther(chars, numberCountryCodeFull, i)) {
					if (i>0)
						lastAutoComplete = numberCountryCodeFull.substring(0, i);
					CharSequence a = numberCountryCodeFull.substring(0, i) + chars;
					return new Pair<Integer, CharSequence>(i, a);
				}
			}
		}
		lastAutoComplete = numberCountryCodeFull;
		return new Pair<Integer, CharSequence>(numberCountryCodeFull.length(), numberCountryCodeFull + chars);
	}

	/**
	 * True when the text, read from index 0, equals the code from index i to its end.
	 */
	private boolean checkOther(CharSequence chars, String numberCountryCodeFull, int i){
		for(int i1 = i; i1 < numberCountryCodeFull.length(); i1++){
			if (chars.charAt(i1-i) != numberCountryCodeFull.charAt(i1))
				return false;
		}
		return true;
	}

	/**
	 * Length of the common prefix of chars and the given prefix, or 0 when the prefix is null or
	 * empty; e.g. "+4x" against "+49" gives 2.
	 */
	private int getLastEqualsPosition(CharSequence chars, String numberCountryCodeFull){
		if (numberCountryCodeFull == null || numberCountryCodeFull.isEmpty())
			return 0;
		for(int i = 0; i<numberCountryCodeFull.length(); i++){
				if (chars.charAt(i) != numberCountryCodeFull.charAt(i))
					return i;
		}
		return numberCountryCodeFull.length();
	}




	/**
	 * Also clears the formatter so no digits carry over into the next reformat.
	 */
	private void dontFormattingOneChangesStep() {
		Log.d(logB,"stop");

		mStopFormatting = true;
		mFormatter.clear();
	}

	/**
	 * True if any of the count characters inserted at start is a separator according to
	 * PhoneNumberUtils.isNonSeparator.
	 */
	private boolean hasSeparator(final CharSequence s, final int start, final int count) {
		for (int i = start; i < start + count; i++) {
			char c = s.charAt(i);
			if (!PhoneNumberUtils.isNonSeparator(c)) {
				return true;
			}
		}
		return false;
	}
}
