package com.ixtatia.mycar.wallbox.helper

import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * The wallbox backends take and give times in UTC.
 */
fun ZonedDateTime.toBackendFormat(): ZonedDateTime = withZoneSameInstant(ZoneOffset.UTC)

/**
 * The same as [ZonedDateTime.toBackendFormat], in the form the CSCS mappers call.
 */
@JvmName("toBackendFormatOf")
fun toBackendFormat(time: ZonedDateTime): ZonedDateTime = time.toBackendFormat()
