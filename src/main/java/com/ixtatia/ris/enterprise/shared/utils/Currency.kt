/*
 * Maps between the app's Currency enum, the platform java.util.Currency and raw ISO code strings,
 * falling back to EUR whenever a code has no match.
 */
package com.ixtatia.ris.enterprise.shared.utils

fun java.util.Currency.convertTo(): Currency =
    Currency.entries.firstOrNull { it.iso3code == currencyCode } ?: Currency.EUR

/**
 * java.util.Currency.getInstance throws IllegalArgumentException for a code the runtime does not
 * support, so such entries resolve to the EUR instance.
 */
fun Currency.convertToSystem(): java.util.Currency =
    try {
        java.util.Currency.getInstance(iso3code)
    } catch (e: IllegalArgumentException) {
        java.util.Currency.getInstance(Currency.EUR.iso3code)
    }

/**
 * Matching is exact and case-sensitive, so "usd" yields EUR rather than USD.
 */
fun String.convertIso3CodeStringToCurrency(): Currency =
    Currency.entries.firstOrNull { it.iso3code == this } ?: Currency.EUR

/**
 * The currencies the app shows prices in, each named by its ISO 4217 code.
 */
enum class Currency {
    AED, AFN, ALL, AMD, ANG, AOA, ARS, AUD, AWG, AZN, BAM, BBD, BDT, BGN, BHD, BIF, BMD, BND, BOB, BRL, BSD, BTN,
    BWP, BYR, BZD, CAD, CDF, CHF, CLP, CNY, COP, CRC, CUC, CUP, CVE, CZK, DJF, DKK, DOP, DZD, EGP, ERN, ETB, EUR,
    FJD, FKP, GBP, GEL, GGP, GHS, GIP, GMD, GNF, GTQ, GYD, HKD, HNL, HRK, HTG, HUF, IDR, ILS, IMP, INR, IQD, IRR,
    ISK, JEP, JMD, JOD, JPY, KES, KGS, KHR, KMF, KPW, KRW, KWD, KYD, KZT, LAK, LBP, LKR, LRD, LSL, LYD, MAD, MDL,
    MGA, MKD, MMK, MNT, MOP, MRO, MUR, MVR, MWK, MXN, MYR, MZN, NAD, NGN, NIO, NOK, NPR, NZD, OMR, PAB, PEN, PGK,
    PHP, PKR, PLN, PYG, QAR, RON, RSD, RUB, RWF, SAR, SBD, SCR, SDG, SEK, SGD, SHP, SLL, SOS, SPL, SRD, STD, SVC,
    SYP, SZL, THB, TJS, TMT, TND, TOP, TRY, TTD, TVD, TWD, TZS, UAH, UGX, USD, UYU, UZS, VEF, VND, VUV, WST, XAF,
    XCD, XDR, XOF, XPF, YER, ZAR, ZMW, ZWD;

    /**
     * The code is the constant's name, so renaming an entry changes the string that the
     * conversions above match against.
     */
    val iso3code: String get() = name
}
