/*
 * Exception carrying an optional, mutable Date, null by default; data-class equality compares only
 * that Date.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model

import java.util.Date

data class ServicePromotionError(
    var nextRequestDatetime: Date? = null
) : Exception()
