/*
 * These flags cover scheduling and dealer support, plus whether the CTA button shows and is
 * loading.
 */
package com.ixtatia.mycar.usfeature.history

data class VehicleServiceTabsUiState(
    val isScheduleServiceEnabled: Boolean,
    val isDealerSupported: Boolean,
    val isCTAButtonLoading: Boolean = false,
    val showCTAButton: Boolean = true,
)
