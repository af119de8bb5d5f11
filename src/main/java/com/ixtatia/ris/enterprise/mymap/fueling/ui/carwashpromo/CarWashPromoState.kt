package com.ixtatia.ris.enterprise.mymap.fueling.ui.carwashpromo

import androidx.annotation.StringRes

/**
 * The car wash promotion sheet: its title, text and button label, what the button does and what closing does.
 */
data class CarWashPromoState(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val actionButtonRes: Int,
    val actionButtonClick: () -> Unit,
    val closeDialog: () -> Unit,
)
