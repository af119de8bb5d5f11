package com.ixtatia.mycar.screen.utils

import androidx.compose.runtime.Composable

/**
 * Performs a [block] in Composable context only if both given [value1] and [value2] are not null.
 *
 * @param value1 nullable value to check for nullability
 * @param value2 nullable value to check for nullability
 *
 * @return result of [block] or null if [block] was not executed.
 */
@Composable
fun <T1, T2, R> safeLetComposable(
    value1: T1?,
    value2: T2?,
    block: @Composable (T1, T2) -> R
): R? = if (value1 == null || value2 == null) null else block (value1, value2)
