/*
 * Keeps a reusable composable lambda that draws the 24dp down-arrow drawable, tinted with the
 * theme's contrast color.
 */
@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.usfeature.R

/**
 * A null contentDescription makes accessibility services treat the icon as decorative and announce
 * nothing.
 */
internal val serviceSchedulerHeaderArrowDownIcon: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down_24dp),
            contentDescription = null,
            tint = AppTheme.colors.contrast,
        )
    }
