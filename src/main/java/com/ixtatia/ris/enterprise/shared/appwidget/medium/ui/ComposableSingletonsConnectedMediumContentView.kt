package com.ixtatia.ris.enterprise.shared.appwidget.medium.ui

import androidx.compose.runtime.Composable
import androidx.glance.LocalContext
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import com.ixtatia.mycar.app.widget.R
import com.ixtatia.ris.enterprise.shared.appwidget.primaryTextStyle
import com.ixtatia.ris.enterprise.shared.appwidget.textColorGrey

// Grey text telling that remote controls are unavailable in the medium widget.
internal val remoteControlsUnavailableText: @Composable () -> Unit = {
    Text(
        text = LocalContext.current.getString(R.string.mystar_app_widget_medium_remote_controls_unavailable_text),
        style = primaryTextStyle.copy(color = ColorProvider(textColorGrey))
    )
}
