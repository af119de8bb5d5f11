package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions

/**
 * One field of the collect and deliver form: its test id, its text, its hint, its error and how it
 * takes input.
 */
internal data class FieldInfo(
    val id: String,
    val text: String,
    @StringRes val hint: Int,
    val isErrored: Boolean,
    @StringRes val errorMessage: Int,
    val onChange: (String) -> Unit,
    val keyboardOptions: KeyboardOptions,
)
