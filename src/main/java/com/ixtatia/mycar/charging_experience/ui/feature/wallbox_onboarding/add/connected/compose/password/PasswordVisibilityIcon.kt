/*
 * Draws a 24 dp tappable eye icon for switching the visibility of a password. The icon keeps no
 * state: the caller passes the current visible flag and gets back the negated value through
 * onVisibilityChange. Two previews show each state.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.password

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun PasswordVisibilityIcon(
    visible: Boolean,
    onVisibilityChange: (Boolean) -> Unit
) {
    Icon(
        painter = painterResource(if (visible) R.drawable.ic_add_wallbox_passwd_closed_eye else R.drawable.ic_add_wallbox_passwd_eye),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clickable(onClick = { onVisibilityChange(!visible) }),
        tint = AppTheme.colors.contrast
    )
}

@MyStarPreview
@Composable
fun PasswordVisibilityTrueIconPreview() {
    AppTheme {
        PasswordVisibilityIcon(
            visible = true,
            onVisibilityChange = {}
        )
    }
}

@MyStarPreview
@Composable
fun PasswordVisibilityFalseIconPreview() {
    AppTheme {
        PasswordVisibilityIcon(
            visible = false,
            onVisibilityChange = {}
        )
    }
}
