/*
 * Renders the contact step of service scheduling as a card holding a phone field and an email
 * field. ContactDetailsCard wraps ContactDetailsSection in a ServiceSchedulingCard. The section
 * takes each field's value and validation state from ContactDetailsState and reports edits through
 * the two callbacks, so the caller owns the state. Both fields share one FocusRequester and the
 * current focus manager. A preview builds sample state and asks for focus once on launch.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingCard
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ValidatedEditText
import com.ixtatia.mycar.usfeature.scheduling.model.ContactDetails
import com.ixtatia.mycar.usfeature.scheduling.model.ContactDetailsState
import com.ixtatia.mycar.usfeature.scheduling.model.ContactFieldValidationState

@Composable
internal fun ContactDetailsCard(
    focusRequester: FocusRequester,
    contactDetailsState: ContactDetailsState,
    onEmailChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
) {
    // The subtitle string labels this card as the contact step.
    ServiceSchedulingCard(subtitle = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_contact)) {
        ContactDetailsSection(contactDetailsState, focusRequester, onEmailChange, onPhoneChange)
    }
}

@Composable
fun ContactDetailsSection(
    contactDetailsState: ContactDetailsState,
    focusRequester: FocusRequester,
    onEmailChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
) {
    // Read once here and passed to both fields.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.surface0)
            .padding(vertical = AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Phone field: phone keyboard, with Next moving on to email. Its transform turns "(555)
        // 123-4567 x89" into "555123456789" and then into "5551234567".
        ValidatedEditText(
            focusRequester = focusRequester,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            label = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_phonenumber),
            value = contactDetailsState.contactDetails.phone,
            isValid = contactDetailsState.phoneValidationState == ContactFieldValidationState.Valid,
            invalidLabel = when (contactDetailsState.phoneValidationState) {
                // A field counts as valid only in the Valid state, so an untouched Initialized
                // field gets the mandatory-field text.
                ContactFieldValidationState.Initialized -> stringResource(id = R.string.mystar_leafpage_vehicleservice_us_warning_mandatory_field)
                // Valid shares the format warning only so that this when covers every state as an
                // expression.
                ContactFieldValidationState.Invalid,
                ContactFieldValidationState.Valid -> stringResource(id = R.string.mystar_leafpage_vehicleservice_us_step4_phoneWarning)
                // InvalidBE gets the API error text rather than the format warning.
                ContactFieldValidationState.InvalidBE -> stringResource(id = R.string.mystar_leafpage_vehicleservice_us_api_error_phone)
            },
            // Keep digits only, at most 10 of them
            transform = { newText -> newText.replace(Regex("[^0-9]"), "").take(10) },
            onChange = onPhoneChange,
            focusManager = focusManager
        )
        // Email field has no transform, so typed text goes to onEmailChange as entered. It uses
        // the Done action because it is the last field, and it shares the phone field's
        // FocusRequester.
        ValidatedEditText(
            focusRequester = focusRequester,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            label = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_email),
            value = contactDetailsState.contactDetails.email,
            isValid = contactDetailsState.emailValidationState == ContactFieldValidationState.Valid,
            invalidLabel = when (contactDetailsState.emailValidationState) {
                // Same mapping as the phone field, with email texts.
                ContactFieldValidationState.Initialized -> stringResource(id = R.string.mystar_leafpage_vehicleservice_us_warning_mandatory_field)
                ContactFieldValidationState.Invalid,
                ContactFieldValidationState.Valid -> stringResource(id = R.string.mystar_leafpage_vehicleservice_us_step4_emailWarning)
                // InvalidBE shows the email API error text.
                ContactFieldValidationState.InvalidBE -> stringResource(id = R.string.mystar_leafpage_vehicleservice_us_api_error_email)
            },
            onChange = onEmailChange,
            focusManager = focusManager
        )
    }
}

@MyStarPreview
@Composable
private fun ContactDetailsPreview() {
    // remember keeps one requester across recompositions, and LaunchedEffect(Unit) requests focus
    // only on first composition.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    AppTheme {
        // Both states start as Initialized, so both fields show as not valid, with the
        // mandatory-field text.
        val state = ContactDetailsState(
            contactDetails = ContactDetails("1231231234", "user@mail.example"),
            ContactFieldValidationState.Initialized,
            ContactFieldValidationState.Initialized
        )
        // The callbacks do nothing, so edits in the preview never change the state.
        ContactDetailsCard(
            focusRequester = focusRequester,
            contactDetailsState = state,
            onEmailChange = {},
            onPhoneChange = {})
    }
}
