@file:JvmName("ParkingMethodValueKt")

package com.ixtatia.ris.enterprise.mymap.domain.parking

import android.text.SpannableString

/**
 * Method to capitalize first letter of String and append the value to string from received List of objects.
 */
fun getPaymentMethod(stringFormat : String, parkingMethodTypes: List<ParkingMethodTypes>?): SpannableString {
    val stringBuilder: StringBuilder = StringBuilder()

    parkingMethodTypes?.forEach {
        val text = it.text
        // Entries with null text are skipped entirely and leave no blank line.
        if (text != null) {
            // With stringFormat "Pay:" and text "coins" this appends "Pay: Coins\n\n", so the
            // result ends with a blank line. A null or empty list gives an empty string.
            stringBuilder.append("$stringFormat ${text.capitalize()}\n\n")
        }
    }
    return SpannableString(stringBuilder)
}

/**
 * Method to capitalize first letter of String and append the value to string from received List of String.
 */
fun getPaymentMethodText(stringFormat : String, parkingMethodText: List<String>?): SpannableString {
    val stringBuilder: StringBuilder = StringBuilder()

    parkingMethodText?.forEach {
        stringBuilder.append("$stringFormat ${it.capitalize()}\n\n")
    }
    return SpannableString(stringBuilder)
}
