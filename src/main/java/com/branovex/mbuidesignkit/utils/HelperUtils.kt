package com.branovex.mbuidesignkit.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import java.text.NumberFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

/**
 * This function is used to check if the layout direction is RTL
 * @return Boolean
 */
@Composable
fun isRtl(): Boolean {
    // This reads the composition's layout direction, so it follows any local override of
    // LocalLayoutDirection, not only the device setting.
    return LocalLayoutDirection.current == LayoutDirection.Rtl
}

/**
 * This function is used to format an integer value for the default locale
 * @return String
 */
fun Int.localizedString(): String =
    NumberFormat.getInstance(Locale.getDefault()).format(this)

/**
 * This function returns true if the integer is null or not 0
 * @return Boolean
 */
fun Int?.isNotZero() = this == null || this != 0

/**
 * This function is used to convert the date to milliseconds
 * @return Milliseconds
 */
fun LocalDate.toMillis(): Long = atStartOfDay(ZoneId.systemDefault())
    .toInstant()
    .toEpochMilli()

/**
 * This function is used to convert Long to LocalDate
 * @return Local Date
 */
fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this)
    .atZone(ZoneId.systemDefault())
    .toLocalDate()

/**
 * This is true for any non-null icon, whatever its contents.
 */
fun MBIcon?.isNotNull() = this != null
