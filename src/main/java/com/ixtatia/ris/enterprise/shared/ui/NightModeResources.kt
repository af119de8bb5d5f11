package com.ixtatia.ris.enterprise.shared.ui

import android.content.res.Configuration
import android.content.res.Resources

/** Whether these resources are those of the night (dark) theme. */
fun Resources.isUsingNightModeResources(): Boolean =
    configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
