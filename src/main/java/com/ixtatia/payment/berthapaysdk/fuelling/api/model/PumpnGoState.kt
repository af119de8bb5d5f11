package com.ixtatia.payment.berthapaysdk.fuelling.api.model

/**
 * The states the pump-and-go backend moves a fueling transaction through, named as the backend sends them; a name it
 * sends that is not listed reads as [unknown] (the SDK's Moshi setup registers that fallback).
 */
@Suppress("EnumEntryName")
enum class PumpnGoState {
    unknown,
    fueling_process_initiated,
    payment_in_progress,
    payment_verification,
    payment_verified,
    payment_error,
    pumping_in_progress,
    pumping_finished,
    pumping_error,
    fueling_done,
}
