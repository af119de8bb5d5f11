package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * Preview sample: the change handler is a no-op, so the toggle renders checked but toggling has no
 * effect.
 */
private val toggleWithDescriptionLambda = @Composable {
    ToggleWithDescription(
        modifier = Modifier.padding(AppTheme.dimensions.paddingDefault),
        checked = true,
        onCheckChange = {},
    )
}
