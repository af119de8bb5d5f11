package com.ixtatia.mycar.aftersales.data.domain.reservation

/**
 * These constants are private to this file and not shared across the package.
 */
private const val INVALID_PATH_ERROR_MESSAGE = "invalid path"

private const val VEHICLE_ID_IS_NULL_ERROR_MESSAGE = "Vehicle ID is null"

private const val DEFAULT_MARKET_CONFIGURATION_LANGUAGE = "en"

private const val TAG = "ReservationManagerBackend"
