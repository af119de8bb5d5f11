package com.ixtatia.ris.enterprise.shared.utils

import android.icu.text.DecimalFormatSymbols
import android.text.Editable
import android.widget.EditText
import com.ixtatia.mbuikit.utils.extensions.SimpleTextWatcher

class PriceTextWatcher(
    val editText: EditText,
    private val maxDigitsBeforeSeparator: Int = MAX_INTEGER_PART_LENGTH,
    private val maxDigitsAfterSeparator: Int = MAX_DECIMAL_PART_LENGTH,
    private val localeWrapper: LocaleWrapper = LocaleWrapper()
) : SimpleTextWatcher() {

    private var before = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        before = editText.text.toString()
    }

    override fun afterTextChanged(s: Editable) {
        val newText = editText.text.toString()
        if (newText.isEmpty()) return

        if (containsWrongDecimalSeparator(newText)) {
            val newTextCorrectSeparator = newText.replace(
                getOppositeDecimalSeparator(localeWrapper),
                getDecimalSeparator(localeWrapper)
            )

            if (isTextChangeValid(newTextCorrectSeparator)) {
                editText.setText(newTextCorrectSeparator)
                editText.setSelection(editText.text.length)
            } else {
                restoreText()
            }
        } else {
            if (!isTextChangeValid(newText)) restoreText()
        }
    }

    private fun restoreText() {
        editText.setText(buildString {
            before.forEach {
                if (getPriceAllowedDigits(localeWrapper).contains(it)) {
                    append(it)
                }
            }
        })
        editText.setSelection(editText.text.length)
    }

    private fun isTextChangeValid(textStr: String) =
        containsOnlyAllowedChars(textStr) &&
            containsOnlyOneDecimalSeparator(textStr) &&
            lengthBeforeSeparatorIsCorrect(textStr) &&
            lengthAfterSeparatorIsCorrect(textStr, textStr.length)

    private fun containsOnlyAllowedChars(textStr: String): Boolean {
        for (i in textStr.indices) {
            if (!getPriceAllowedDigits(localeWrapper).contains(textStr[i])) return false
        }

        return true
    }

    private fun containsOnlyOneDecimalSeparator(textStr: String) =
        textStr.count { it == getDecimalSeparator(localeWrapper) } <= 1

    private fun lengthBeforeSeparatorIsCorrect(textStr: String): Boolean {
        val separatorIndex = textStr.indexOf(getDecimalSeparator(localeWrapper))
        return (if (separatorIndex == NO_INDEX) textStr.length else separatorIndex) <= maxDigitsBeforeSeparator
    }

    private fun lengthAfterSeparatorIsCorrect(textStr: String, length: Int): Boolean {
        var separatorIndex = textStr.length - 1

        while (separatorIndex >= 0 && textStr[separatorIndex] != getDecimalSeparator(localeWrapper)) {
            separatorIndex--
        }

        return separatorIndex == NO_INDEX || (length - separatorIndex) <= maxDigitsAfterSeparator + 1
    }

    private fun containsWrongDecimalSeparator(textStr: String) =
        textStr.contains(getOppositeDecimalSeparator(localeWrapper))

    companion object {

        private const val NO_INDEX = -1
        private const val MAX_INTEGER_PART_LENGTH = 99
        private const val MAX_DECIMAL_PART_LENGTH = 2

        fun getPriceAllowedDigits(localeWrapper: LocaleWrapper) = "0123456789" + getDecimalSeparator(localeWrapper)

        private fun getDecimalSeparator(localeWrapper: LocaleWrapper): Char {
            val symbols = DecimalFormatSymbols.getInstance(localeWrapper.getDefaultLocale())
            return symbols.decimalSeparator
        }

        private fun getOppositeDecimalSeparator(localeWrapper: LocaleWrapper) =
            when (getDecimalSeparator(localeWrapper)) {
                '.' -> ','
                ',' -> '.'
                else -> '.'
            }
    }
}
