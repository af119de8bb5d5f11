package com.ixtatia.ris.enterprise.shared.utils

/**
 * Codes with no matching entry fall back to EUR instead of failing.
 */
fun java.util.Currency.convertTo(): Currency =
    Currency.entries.firstOrNull { it.iso3code == currencyCode } ?: Currency.EUR

fun Currency.convertToSystem(): java.util.Currency =
    java.util.Currency.getInstance(iso3code)

fun String.convertIso3CodeStringToCurrency(): Currency =
    Currency.entries.firstOrNull { it.iso3code == this } ?: Currency.EUR
