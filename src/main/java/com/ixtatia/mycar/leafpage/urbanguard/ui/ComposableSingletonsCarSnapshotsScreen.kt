package com.ixtatia.mycar.leafpage.urbanguard.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme

// Info icon tinted with the theme's primary accent colour
internal val infoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_info_blue_20dp),
        contentDescription = null,
        tint = AppTheme.colors.accentPrimary
    )
}
