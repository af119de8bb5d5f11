package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

private const val TAG = "BookingSummaryViewModel"
private const val KOREAN_MARKET_KEY = "KR"
private const val DISTANCE_UNIT_KILOMETERS = "KM"
private const val DISTANCE_UNIT_MILES = "MI"
/**
 * Aliases the kilometre unit, so changing DISTANCE_UNIT_KILOMETERS also changes the default.
 */
private const val DISTANCE_UNIT_DEFAULT = DISTANCE_UNIT_KILOMETERS
