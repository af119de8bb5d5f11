package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.shared.components.MyStarEditText

/**
 * Contact fields for the booking summary, phone first and then email. Both values may be null and
 * are shown as empty text.
 */
@Composable
internal fun ContactDetailsSection(
    email: String?,
    phone: String?,
    phoneRequester: FocusRequester,
    onEmailChanged: (String) -> Unit,
    onPhoneChanged: (String) -> Unit
) {
    // Read during composition so the onDone lambda below can clear focus later.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Null phone renders as an empty field. Each edit is forwarded to onPhoneChanged, and the
        // lambda always returns true.
        MyStarEditText(
            value = phone ?: "",
            modifier = Modifier
                .focusRequester(phoneRequester),
            textStyle = AppTheme.typography.body1.copy(fontWeight = FontWeight.W400),
            label = stringResource(id = R.string.mystar_leafpage_oab_overview_contact_details_phone_number),
            onValueChanged = {
                onPhoneChanged(it)
                true
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.paddingDefault))
        // Null email renders as an empty field. The label gets a literal "*" appended after the
        // localized string. Done ends input here, after the phone field's Next.
        MyStarEditText(
            value = email ?: "",
            modifier = Modifier
                .focusRequester(phoneRequester),
            textStyle = AppTheme.typography.body1.copy(fontWeight = FontWeight.W400),
            label = stringResource(id = R.string.mystar_leafpage_oab_overview_contact_details_email) + "*",
            onValueChanged = {
                onEmailChanged(it)
                true
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            )
        )
        // The trailing spacer adds a gap after the email field on top of the column's own padding.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.paddingDefault))
    }
}

/**
 * Static text only: it takes no parameters and shows the title and content from string resources.
 */
@Composable
internal fun AdditionalInformationSection(
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Body1(
            text = stringResource(id = R.string.mystar_leafpage_oab_overview_information_additional_information_title),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = AppTheme.dimensions.paddingTiny),
            color = AppTheme.colors.textSecondary
        )
        Body1(
            text = stringResource(id = R.string.mystar_leafpage_oab_overview_information_additional_information_content),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = AppTheme.colors.textPrimary
        )
    }
}
