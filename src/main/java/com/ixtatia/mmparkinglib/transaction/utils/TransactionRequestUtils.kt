package com.ixtatia.mmparkinglib.transaction.utils

/**
 * The names of the values, comma separated, as a transaction query sends a filter.
 */
fun <T : Enum<T>> getParkingTransactionRequestValue(values: List<T>): String = values.joinToString(",") { it.name }
