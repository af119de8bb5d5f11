package com.ixtatia.mbappfamily.transactions.charging.model

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionType
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionsResponse

/** Which kinds of charging a month has: a kind counts where the month has its sums. */
fun ChargingTransactionsResponse.hasPrivateWallboxCharging() = private != null

fun ChargingTransactionsResponse.hasPrivateHomeCharging() = privateHome != null

fun ChargingTransactionsResponse.hasPrivateVbrCharging() = privateVbr != null

fun ChargingTransactionsResponse.hasPublicCharging() = public != null

/** Private charging is at home, at a wallbox, at a company (HCT) or reimbursed (VBR). */
fun hasPrivateCharging(types: List<ChargingTransactionType?>) = types.any { it != null && it != ChargingTransactionType.PUBLIC }

fun hasPublicCharging(types: List<ChargingTransactionType?>) = ChargingTransactionType.PUBLIC in types

fun hasPrivateAndPublicCharging(types: List<ChargingTransactionType?>) = hasPrivateCharging(types) && hasPublicCharging(types)

@JvmName("hasPrivateChargingOf")
fun List<ChargingTransactionType?>.hasPrivateCharging() = hasPrivateCharging(this)

@JvmName("hasPublicChargingOf")
fun List<ChargingTransactionType?>.hasPublicCharging() = hasPublicCharging(this)

fun List<ChargingTransactionType?>.hasAnyCharging() = any { it != null }
