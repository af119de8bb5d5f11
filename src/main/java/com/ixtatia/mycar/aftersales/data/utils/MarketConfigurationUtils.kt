/*
 * Checks and normalizes form field values against a FieldConfiguration, and replaces two market
 * codes. isValid accepts hidden fields and empty optional fields at once, and otherwise needs all
 * four length and value checks to pass. normalize applies the configured strategies in priority
 * order, and each strategy works on the result of the one before it.
 */
package com.ixtatia.mycar.aftersales.data.utils

import com.ixtatia.mycar.aftersales.data.domain.model.configuration.FieldConfiguration
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.NormalizationStrategy
import java.util.Locale
import kotlin.math.absoluteValue

internal fun FieldConfiguration.isValid(value: String?): Boolean {
    if (visible.not()) {
        return true
    }

    // An empty optional value passes even when minimumLength is set.
    if (required.not() && (value?.length ?: 0) == 0) {
        return true
    }

    return validateMinLength(value) &&
            validateMaxLength(value) &&
            validateMinValue(value) &&
            validateMaxValue(value)
}

internal fun FieldConfiguration.normalize(field: String): String {
    // Order matters. TRIM then ABSOLUTE_INTEGER turns " -7" into "7". In the reverse order
    // toIntOrNull rejects the space, and the result is "-7".
    var result = field
    // Strategies are applied in ascending priority order
    normalizationStrategies
        .sortedBy { it.priority }
        .forEach { strategy ->
            result = result.normalize(strategy)
        }
    return result
}

internal fun String.toNormalizedMarketCode(): String {
    // Only these two codes are changed. Every other string is returned as it is.
    return when (this) {
        MARKET_AE_DU -> MARKET_AE_DU_NORMALIZATION_VALUE
        MARKET_AE_AZ -> MARKET_AE_AZ_NORMALIZATION_VALUE
        else -> this
    }
}

private fun FieldConfiguration.validateMinLength(field: String?): Boolean {
    val minLength = minimumLength ?: 0
    // A required field needs at least one character even when minimumLength is null or 0. With
    // required and a minimum of 3, "ab" fails.
    return maxOf(minLength, if (required) 1 else 0) <= (field?.length ?: 0)
}

private fun FieldConfiguration.validateMaxLength(field: String?): Boolean {
    return maximumLength == null || (maximumLength >= (field?.length ?: 0))
}

private fun FieldConfiguration.validateMinValue(field: String?): Boolean {
    // Text that is not numeric skips the value bounds, so "abc" passes. With minValue 0, "-5"
    // fails.
    val value = field?.toIntOrNull()
    return minValue == null || value == null || (value >= minValue)
}

private fun FieldConfiguration.validateMaxValue(field: String?): Boolean {
    val value = field?.toIntOrNull()
    return maxValue == null || value == null || (value <= maxValue)
}

private fun String.normalize(strategy: NormalizationStrategy): String {
    return when (strategy) {
        NormalizationStrategy.TRIM -> trim()

        NormalizationStrategy.TRIM_START -> trimStart()

        NormalizationStrategy.TRIM_END -> trimEnd()

        // The device's default locale is used, so the case mapping can differ between locales.
        NormalizationStrategy.LOWERCASE -> lowercase(Locale.getDefault())

        NormalizationStrategy.UPPERCASE -> uppercase(Locale.getDefault())

        // Only a lowercase first character is changed, so "éclair" becomes "Éclair". An empty
        // string stays empty.
        NormalizationStrategy.CAPITALIZE -> replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
        }

        NormalizationStrategy.ABSOLUTE_INTEGER -> {
            // Text that is not an integer, or is outside the Int range, is returned unchanged.
            toIntOrNull()?.absoluteValue?.toString() ?: this
        }

        NormalizationStrategy.ALPHA_NUMERIC -> filter { it.isLetterOrDigit() }
    }
}

private const val MARKET_AE_AZ = "AE-AZ"
private const val MARKET_AE_AZ_NORMALIZATION_VALUE = "XA"
private const val MARKET_AE_DU = "AE-DU"
private const val MARKET_AE_DU_NORMALIZATION_VALUE = "XD"
