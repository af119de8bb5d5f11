package com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model

import java.util.Date

/**
 * When the service promotions of a vehicle may be fetched again, and in which language they were
 * fetched; kept as JSON per vehicle.
 */
data class NextRequestInfo(val languageCode: String, val nextRequestDate: Date)
