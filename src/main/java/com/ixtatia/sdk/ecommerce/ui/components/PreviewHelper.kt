package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Maps a value to remembered mutable state.
 *
 * @receiver The value to wrap in state.
 *
 * @return [MutableState] containing the provided value.
 */
@Composable
internal fun <T> T.toState() = remember { mutableStateOf(this) }
