package com.ixtatia.sdk.ecommerce.ui.utils

import com.ixtatia.sdk.ecommerce.models.egui.EguiOptions
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.EguiOptionUiState

/**
 * [EguiOptions] Extension to convert into the [EguiOptionUiState] type
 */
internal fun EguiOptions.toEguiOption(): EguiOptionUiState = EguiOptionUiState(this)
