/*
 * Collects and confirms a wallbox password inside one themed card, under a header whose info icon
 * asks the caller to show the credentials pop-up. Each keystroke goes out as a change event
 * through onEvent, and validation events go out when a field loses focus or its keyboard action
 * fires. The caller owns the entered values and the match result, and passes that result back in
 * as hasError. Only the show or hide toggles of the two fields are kept here.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.InfoPopUps
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.WallboxAddViewEvent
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.helper.WallboxPasswordField
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Stateless apart from the visibility toggles, so the caller must turn validation events into a
 * new hasError value for the mismatch message to appear or clear.
 */
@Composable
fun CredentialsCard(
    modifier: Modifier = Modifier,
    focusManager: FocusManager,
    onEvent: (event: WallboxAddViewEvent) -> Unit,
    hasError: Boolean,
    onInfoIconSelected: (InfoPopUps) -> Unit,
) {
    // Kept with remember, so the toggle survives recomposition but goes back to hidden when the
    // card leaves composition.
    val isPasswordVisible = remember { mutableStateOf(false) }
    // Kept apart from the password toggle, so revealing one field leaves the other hidden.
    val isConfirmPasswordVisible = remember { mutableStateOf(false) }

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = AppTheme.shapes.rectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.surface1,
        ),
    ) {
        // Both fields cap input at 20 characters. The keyboard action moves focus to the next
        // element before sending its validate event: Next on the password field, Done on the
        // confirmation field. Moving focus may also fire onFocusLost, so validation can be sent
        // twice for one action. Only the confirmation field gets hasError, so the mismatch text
        // and error styling appear under it alone, and the password field never shows an error
        // here.
        Column(
            modifier = Modifier
                .padding(AppTheme.dimensions.paddingDefault)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(space = AppTheme.dimensions.paddingDefault),
            horizontalAlignment = Alignment.Start,
        ) {
            // Credentials Header
            CredentialsHeader(
                onInfoClick = { onInfoIconSelected(InfoPopUps.CREDENTIALS) },
            )

            // Password
            WallboxPasswordField(
                isPasswordVisible = isPasswordVisible.value,
                onVisibilityChange = { isPasswordVisible.value = it },
                hint = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_password_hint),
                imeAction = ImeAction.Next,
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Next)
                        onEvent(WallboxAddViewEvent.OnPasswordValidate)
                    },
                ),
                maxLength = 20,
                onValueChange = { onEvent(WallboxAddViewEvent.OnPasswordChanged(it)) },
                onFocusLost = { onEvent(WallboxAddViewEvent.OnPasswordValidate) },
            )

            // Confirm Password
            WallboxPasswordField(
                isPasswordVisible = isConfirmPasswordVisible.value,
                onVisibilityChange = { isConfirmPasswordVisible.value = it },
                hint = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_confirm_password_hint),
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.moveFocus(FocusDirection.Next)
                        onEvent(WallboxAddViewEvent.OnConfirmPasswordValidate)
                    },
                ),
                maxLength = 20,
                onValueChange = { onEvent(WallboxAddViewEvent.OnConfirmPasswordChanged(it)) },
                onFocusLost = {
                    onEvent(WallboxAddViewEvent.OnConfirmPasswordValidate)
                },
                errorMessage = if (hasError) stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_password_error_match) else null,
                isError = hasError,
            )
        }
    }
}

/**
 * Preview entry, wrapped in AppTheme so that theme values resolve in the tooling.
 */
@MyStarPreview
@Composable
fun CredentialsCardPreview() {
    AppTheme {
    }
}
