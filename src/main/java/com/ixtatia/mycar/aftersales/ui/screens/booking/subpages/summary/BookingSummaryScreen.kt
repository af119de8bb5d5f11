/*
 * Builds the booking summary screen in Jetpack Compose. A ConstraintLayout stacks a details list
 * over a footer, and the footer fades out while the soft keyboard is open. Separate sections cover
 * car details, contact details, additional information, terms and conditions, and a bottom action
 * area with the total price, consent checkboxes and the booking button. Values come in as
 * parameters and user input goes back out through callbacks. For car-detail fields, the string a
 * callback returns decides whether an edit is kept. Links open through an ExternalUrlCoordinator,
 * which Koin injects by default, and small helpers read or write Compose state.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.mycar.screen.utils.KeyboardVisibility
import com.ixtatia.mycar.screen.utils.rememberKeyboardVisibility
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import com.ixtatia.mycar.screen.shared.components.MyStarEditText
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.screen.mystarview.Body1
import androidx.compose.material3.Text
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.sp
import com.ixtatia.mycar.aftersales.utils.url.ExternalUrlCoordinator
import com.ixtatia.mycar.screen.mystarview.CustomText
import org.koin.compose.koinInject
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.style.TextAlign
import com.ixtatia.mycar.screen.mystarview.MyStarCheckBox
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.CoroutineScope

/**
 * Stateless root of the summary screen: it forwards its many values and callbacks to the list and
 * footer composables, so every change comes from the caller passing new parameters. The error
 * dialog is placed after the ConstraintLayout, as its sibling rather than inside it.
 */
@Composable
internal fun BookingSummaryContent(
    dealer: VehicleDealer,
    products: List<ProductSelected>,
    mobilityOption: MobilityOptionItem?,
    formattedDate: String,
    email: String,
    phone: String,
    generalComments: String,
    privacyLink: String,
    totalPriceWithUnit: String,
    isLicensePlateFieldVisible: Boolean,
    licensePlate: String,
    licensePlateHint: String,
    licensePlateKeyboardType: KeyboardType,
    isMileageFieldVisible: Boolean,
    mileage: String,
    mileageHint: String,
    mileageKeyboardType: KeyboardType,
    isLicensePlateFieldFirst: Boolean,
    showBookAppointmentButtonLoading: Boolean,
    isBookAppointmentButtonEnabled: Boolean,
    bookAppointmentButtonText: String,
    content: DialogContent?,
    onGeneralCommentUpdated: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    onLicensePlateEdited: (String) -> String,
    onMileageEdited: (String) -> String,
    isTermsAndConditionsVisible: Boolean,
    isTermsAndConditionsChecked: Boolean,
    isKoreanMarket: Boolean,
    koreanTermsAndConditions: KoreanTermsAndConditions,
    onTermsAndConditionsCheckedChange: (Boolean) -> Unit,
    onKoreanTermsAndConditionsCheckedChange: (Boolean, KoreanTermsAndConditionsTypes) -> Unit,
    onErrorDismiss: () -> Unit,
    onFinishClick: () -> Unit,
) {
    // Fills the whole screen on the visual-area surface colour; the three children below are
    // positioned only through the constraint references created next.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea),
    ) {
        // The list, an extra section and the footer each get their own reference; the list and the
        // section both link to footerRef, so the footer acts as the bottom anchor of the layout.
        val (listRef, sectionRef, footerRef) = createRefs()

        // Delegated state, so reading keyboardState inside the constraint block and the visibility
        // flags below recomposes the layout each time the keyboard opens or closes.
        val keyboardState by rememberKeyboardVisibility()

        BookingSummaryList(
            modifier = Modifier.constrainAs(listRef) {
                // The list ends above the footer while the keyboard is closed
                top.linkTo(parent.top)
                // When the keyboard is not CLOSED, the footer is fading out, so the list is linked
                // straight to the parent bottom and keeps the full height available.
                if (keyboardState == KeyboardVisibility.CLOSED) {
                    bottom.linkTo(footerRef.top)
                } else {
                    bottom.linkTo(parent.bottom)
                }
                // fillToConstraints makes the list's height equal to the distance between its top
                // and bottom links instead of its content height; without it the bottom link would
                // have no effect on the list's size.
                height = Dimension.fillToConstraints
            },
            vehicleDealer = dealer,
            productsSelected = products,
            mobilityOption = mobilityOption,
            formattedDate = formattedDate,
            email = email,
            phone = phone,
            generalComments = generalComments,
            isLicensePlateFieldVisible = isLicensePlateFieldVisible,
            licensePlate = licensePlate,
            licensePlateHint = licensePlateHint,
            licensePlateKeyboardType = licensePlateKeyboardType,
            isMileageFieldVisible = isMileageFieldVisible,
            mileage = mileage,
            mileageHint = mileageHint,
            mileageKeyboardType = mileageKeyboardType,
            isLicensePlateFieldFirst = isLicensePlateFieldFirst,
            privacyLink = privacyLink,
            onCommentChanged = onGeneralCommentUpdated,
            onEmailChanged = onEmailChange,
            onPhoneNumberChanged = onPhoneChange,
            onLicensePlateEdited = onLicensePlateEdited,
            onMileageEdited = onMileageEdited,
        )
        // Anchored directly above the footer and shown or hidden with the same keyboard condition
        // as the footer.
        SectionFadeAnimation(
            visible = keyboardState == KeyboardVisibility.CLOSED,
            modifier = Modifier
                .constrainAs(sectionRef) {
                    bottom.linkTo(footerRef.top)
                }
        ) {

        }
        // The footer sits at the parent bottom and fades out whenever the keyboard is anything
        // other than CLOSED, so price, consent and the booking button are hidden while text is
        // being typed.
        SectionFadeAnimation(
            visible = keyboardState == KeyboardVisibility.CLOSED,
            modifier = Modifier
                .constrainAs(footerRef) {
                    bottom.linkTo(parent.bottom)
                }
        ) {
            BookingSummaryFooter(
                totalPriceWithUnit,
                showBookAppointmentButtonLoading,
                isBookAppointmentButtonEnabled,
                bookAppointmentButtonText,
                onFinishClick,
                isTermsAndConditionsVisible,
                isTermsAndConditionsChecked,
                isKoreanMarket,
                koreanTermsAndConditions,
                onTermsAndConditionsCheckedChange,
                onKoreanTermsAndConditionsCheckedChange,
                privacyLink,
            )
        }
    }
    // Receives the optional dialog content and the dismiss callback; it is composed on every
    // recomposition of this screen, whatever the keyboard state.
    BookingSummaryErrorDialog(
        content,
        onErrorDismiss
    )
}

/**
 * Column with two car-detail inputs whose order is chosen by firstInputFirst; each field keeps its
 * own value, label, keyboard type and callback no matter which position it takes. Example:
 * firstInputFirst = false draws the second field on top, then the spacer, then the first field.
 * Both fields are composed even when disabled, because the flags only go to each field's enabled
 * parameter.
 */
@Composable
internal fun CarDetailsSection(
    firstInputEnabled: Boolean,
    secondInputEnabled: Boolean,
    firstInputFirst: Boolean,
    carFirstField: String?,
    labelCarFirstField: String?,
    keyboardTypeCarFirstField: KeyboardType,
    carSecondField: String?,
    labelCarSecondField: String?,
    keyboardTypeCarSecondField: KeyboardType,
    focusRequester: FocusRequester,
    onCarFirstFieldChanged: (String) -> String,
    onCarSecondFieldChanged: (String) -> String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.surface1)
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingMedium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the order differs between the two branches; the spacer always stays between the two
        // fields.
        if (firstInputFirst) {
            CarDetailsField(
                carFirstField,
                labelCarFirstField,
                focusRequester,
                firstInputEnabled,
                keyboardTypeCarFirstField,
                onCarFirstFieldChanged
            )
            // The gap is added only when both fields are enabled; with one or none enabled the
            // fields are drawn without space between them.
            CarDetailsSpacer(firstInputEnabled, secondInputEnabled)
            CarDetailsField(
                carSecondField,
                labelCarSecondField,
                focusRequester,
                secondInputEnabled,
                keyboardTypeCarSecondField,
                onCarSecondFieldChanged
            )
        } else {
            CarDetailsField(
                carSecondField,
                labelCarSecondField,
                focusRequester,
                secondInputEnabled,
                keyboardTypeCarSecondField,
                onCarSecondFieldChanged
            )
            CarDetailsSpacer(firstInputEnabled, secondInputEnabled)
            CarDetailsField(
                carFirstField,
                labelCarFirstField,
                focusRequester,
                firstInputEnabled,
                keyboardTypeCarFirstField,
                onCarFirstFieldChanged
            )
        }
    }
}

/**
 * Single-line text input for one car detail. A null value or null label is shown as empty text.
 * The Next IME action is set on the keyboard, and the callback acts as a filter. Example: if the
 * callback turns "ab" into "AB", then "AB" != "ab", so the edit is rejected. If it returns "ab"
 * unchanged, the edit is kept. The validator lambda is remembered with onValueChange as its key,
 * so a new callback instance produces a new validator.
 */
@Composable
private fun CarDetailsField(
    value: String?,
    label: String?,
    focusRequester: FocusRequester,
    enabled: Boolean,
    keyboardType: KeyboardType = KeyboardType.Unspecified,
    onValueChange: (String) -> String,
) {
    MyStarEditText(
        modifier = Modifier.focusRequester(focusRequester),
        text = value.orEmpty(),
        label = label.orEmpty(),
        textStyle = AppTheme.typography.body1.copy(fontWeight = FontWeight(400)),
        singleLine = true,
        enabled = enabled,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = ImeAction.Next,
        ),
        // Accepts the input only if the callback leaves it unchanged
        isValid = remember(onValueChange) {
            { newValue: String -> onValueChange(newValue) == newValue }
        },
    )
}

/**
 * Fixed-height vertical gap of paddingDefault that appears only when both inputs are enabled,
 * matching the rule used by CarDetailsSection.
 */
@Composable
private fun CarDetailsSpacer(firstInputEnabled: Boolean, secondInputEnabled: Boolean) {
    if (firstInputEnabled && secondInputEnabled) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.paddingDefault)
        )
    }
}

/**
 * Phone and email inputs stacked in a padded column; null values are shown as empty text. Every
 * keystroke is forwarded to the matching callback, and no input is ever rejected. The email label
 * gets a trailing asterisk, and the Done action on the email field clears focus.
 */
@Composable
internal fun ContactDetailsSection(
    email: String?,
    phone: String?,
    phoneRequester: FocusRequester,
    onEmailChanged: (String) -> Unit,
    onPhoneChanged: (String) -> Unit
) {
    // Read once per composition so the email field's Done action can drop focus from whatever
    // field holds it.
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
        // The validator forwards each new phone text to onPhoneChanged and always returns true, so
        // filtering or formatting must happen in the caller. The Phone keyboard type and the Next
        // action are set in the options below.
        MyStarEditText(
            text = phone ?: "",
            modifier = Modifier
                .focusRequester(phoneRequester),
            textStyle = AppTheme.typography.body1.copy(fontWeight = FontWeight.W400),
            label = stringResource(id = R.string.mystar_leafpage_oab_overview_contact_details_phone_number),
            isValid = {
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
        // Same pattern as the phone field: each edit goes to onEmailChanged and is always
        // accepted. ImeAction.Done is paired with the keyboardActions handler below, which clears
        // focus when Done is pressed.
        MyStarEditText(
            text = email ?: "",
            modifier = Modifier
                .focusRequester(phoneRequester),
            textStyle = AppTheme.typography.body1.copy(fontWeight = FontWeight.W400),
            label = stringResource(id = R.string.mystar_leafpage_oab_overview_contact_details_email) + "*",
            isValid = {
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
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.paddingDefault))
    }
}

/**
 * Static information block with a title in the secondary text colour above a body text in the
 * primary colour; it takes no parameters, so its content depends only on string resources and
 * theme.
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

// Terms and conditions section of the booking summary: headings, content and
// an optional privacy link that opens in the browser.
@Composable
fun TermsAndConditionsSection(
    privacyNoticeUrl: String?,
    coordinator: ExternalUrlCoordinator = koinInject()
) {
    // Padded on start, end and bottom only; no top padding is applied here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingDefault,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CustomText(
            text = stringResource(R.string.mystar_leafpage_oab_overview_terms_and_conditions_title),
            modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingTiny),
            color = AppTheme.colors.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 16.sp
        )

        CustomText(
            text = stringResource(R.string.mystar_leafpage_oab_overview_terms_and_conditions_content),
            modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingMedium),
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp
        )

        CustomText(
            text = stringResource(R.string.mystar_leafpage_oab_overview_terms_and_conditions_privacy_title),
            modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingTiny),
            color = AppTheme.colors.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 16.sp
        )

        // The text is content + " " + link text + ".", for example "…content link." with a URL.
        // With a null URL, no link text is added and the result ends in a space followed by a full
        // stop.
        val annotatedText = buildAnnotatedString {
            append(stringResource(R.string.mystar_leafpage_oab_overview_terms_and_conditions_privacy_content))
            append(" ")

            // The link part, including its underline style and listener, exists only when a URL is
            // given; without one, no part of the text can be tapped.
            privacyNoticeUrl?.let { url ->
                val linkStyles = TextLinkStyles(
                    style = SpanStyle(
                        textDecoration = TextDecoration.Underline
                    )
                )

                // The builder lambda runs inline during composition, so remember can be called
                // here. It is keyed on the coordinator, which keeps the listener instance stable
                // across recompositions.
                val linkListener = remember(coordinator) {
                    LinkInteractionListener { link ->
                        val linkUrl = (link as LinkAnnotation.Url).url
                        coordinator.openBrowser(linkUrl)
                    }
                }

                // Only the link text is wrapped in the annotation, so only those characters are
                // underlined and respond to taps; the listener reads the URL back from the
                // annotation, so the cast inside it matches the Url annotation created here.
                withLink(LinkAnnotation.Url(url = url, styles = linkStyles, linkInteractionListener = linkListener)) {
                    append(stringResource(R.string.mystar_leafpage_oab_overview_terms_and_conditions_privacy_content_linkout))
                }
            }
            // Added after the optional link in both cases, so the sentence always ends with a full
            // stop.
            append(".")
        }

        Text(
            text = annotatedText,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
        )
    }
}

/**
 * Bottom action area with up to three rows: an optional total-price row, an optional consent
 * block, and a full-width primary button. The consent block shows either three Korean consent
 * checkboxes or a single checkbox with an inline link. Checked states come from parameters and
 * changes go out through callbacks, so the caller owns all consent state. Tapped links open
 * through the coordinator.
 */
@Composable
@Suppress("LongMethod")
internal fun BookingSummaryBottomActionButtons(
    modifier: Modifier = Modifier,
    totalPriceWithUnit: String?,
    isLoading: Boolean,
    isEnabled: Boolean,
    buttonText: String,
    onPrimaryClick: () -> Unit,
    // Consent
    showConsent: Boolean,
    isConsentChecked: Boolean,
    showKoreanTerms: Boolean,
    conditions: KoreanTermsAndConditions,
    onConsentChanged: (Boolean) -> Unit,
    onKoreanTermChanged: (Boolean, KoreanTermsAndConditionsTypes) -> Unit,
    consentUrl: String?,
    coordinator: ExternalUrlCoordinator = koinInject()
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Scope tied to this composable's lifetime, used by the primary button's click handler
        // below.
        val coroutineScope = rememberCoroutineScope()
        // The price row animates in and out; a null, empty or whitespace-only total hides it.
        AnimatedVisibility(visible = totalPriceWithUnit.isNullOrBlank().not()) {
            // During the exit animation the total may already be null, and this let then draws
            // nothing instead of a row with a missing value.
            totalPriceWithUnit?.let { total ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = AppTheme.dimensions.paddingDefault),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weights 0.5 and 1 split the row width 1:2, so the label gets one third and
                    // the value two thirds. Example: on a 300-unit row, the label gets 100 and the
                    // value gets 200.
                    Body1(
                        text = stringResource(R.string.mystar_leafpage_oab_overview_total_price_label),
                        modifier = Modifier.weight(0.5f),
                        color = AppTheme.colors.textPrimary
                    )
                    Subtitle2(
                        text = total,
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.End
                    )
                }
            }
        }
        // With showConsent false, neither consent variant is drawn and only the price row and the
        // button remain.
        if (showConsent) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimensions.paddingDefault),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The Korean variant shows a heading followed by three separate checkboxes, one
                // for each consent type. The single-checkbox variant is used otherwise, and
                // isConsentChecked has no effect in the Korean branch.
                if (showKoreanTerms) {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Subtitle2(
                            text = stringResource(R.string.mystar_leafpage_oab_overview_user_consent_content_v2_korea),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = AppTheme.dimensions.paddingMedium)
                        )
                        // Each Triple holds a label resource, that consent's checked flag, and its
                        // type. Destructuring in forEach gives every checkbox its own callback,
                        // which reports the new value with its type. The link map uses the whole
                        // label text as its key, so the full label is the link. Tapping it opens
                        // the URL stored on that type.
                        listOf(
                            Triple(
                                R.string.mystar_leafpage_oab_overview_user_consent_linkout_1_v2_korea,
                                conditions.isPersonalInfoCollectedChecked,
                                KoreanTermsAndConditionsTypes.COLLECT_PERSONAL_INFO
                            ),
                            Triple(
                                R.string.mystar_leafpage_oab_overview_user_consent_linkout_2_v2_korea,
                                conditions.isPersonalInfoProvidedChecked,
                                KoreanTermsAndConditionsTypes.PROVIDE_PERSONAL_INFO
                            ),
                            Triple(
                                R.string.mystar_leafpage_oab_overview_user_consent_linkout_3_v2_korea,
                                conditions.isPersonalInfoTransferredOverseasChecked,
                                KoreanTermsAndConditionsTypes.TRANSFER_PERSONAL_INFO_OVERSEAS
                            )
                        ).forEach { (labelRes, isChecked, types) ->
                            MyStarCheckBox(
                                text = stringResource(labelRes),
                                checked = isChecked,
                                onCheckedChange = remember(onKoreanTermChanged, types) {
                                    { checked -> onKoreanTermChanged(checked, types) }
                                },
                                modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingMedium),
                                linkActions = mapOf(
                                    stringResource(labelRes) to remember(coordinator, types) {
                                        {
                                            // Every branch passes the current type to
                                            // openTermsAndConditionsLink, so the page opened is
                                            // chosen by that type's own url.
                                            when (types) {
                                                KoreanTermsAndConditionsTypes.COLLECT_PERSONAL_INFO -> {
                                                    openTermsAndConditionsLink(coordinator, types)
                                                }
                                                KoreanTermsAndConditionsTypes.PROVIDE_PERSONAL_INFO -> {
                                                    openTermsAndConditionsLink(coordinator, types)
                                                }
                                                KoreanTermsAndConditionsTypes.TRANSFER_PERSONAL_INFO_OVERSEAS -> {
                                                    openTermsAndConditionsLink(coordinator, types)
                                                }
                                            }
                                        }
                                    }
                                )
                            )
                        }
                    }
                } else {
                    // The label is built by placing the link-out text into the consent content
                    // string. The same link-out text is then used as the key in linkActions, so
                    // only that part of the sentence opens consentUrl. A null consentUrl makes the
                    // tap do nothing.
                    MyStarCheckBox(
                        text = stringResource(
                            R.string.mystar_leafpage_oab_overview_user_consent_content,
                            stringResource(R.string.mystar_leafpage_oab_overview_user_consent_linkout)
                        ),
                        checked = isConsentChecked,
                        onCheckedChange = onConsentChanged,
                        linkActions = mapOf(
                            stringResource(R.string.mystar_leafpage_oab_overview_user_consent_linkout) to remember(
                                consentUrl,
                                coordinator
                            ) {
                                { consentUrl?.let { url -> coordinator.openBrowser(url) } }
                            }
                        )
                    )
                }
            }
        }
        // The button shows a loading state through isLoading and is disabled through isEnabled.
        // Its click handler is remembered on the scope and the callback, so recompositions keep
        // the same handler instance.
        MyStarPrimaryButton(
            text = buttonText,
            onClick = remember(coroutineScope, onPrimaryClick) {
                {
                    // onPrimaryClick runs in a coroutine from this composable's scope. If the
                    // composable leaves composition before the coroutine starts, the work is
                    // cancelled.
                    coroutineScope.launch {
                        onPrimaryClick()
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            isEnabled = isEnabled,
            loading = isLoading
        )
    }
}

// Opens the web page that belongs to the given terms and conditions entry.
private fun openTermsAndConditionsLink(
    coordinator: ExternalUrlCoordinator,
    types: KoreanTermsAndConditionsTypes
) {
    // The URL comes from the enum entry itself, so this function needs no mapping from type to
    // address.
    coordinator.openBrowser(types.url)
}

/**
 * Returns the current value of the given keyboard-visibility state; reading state.value inside a
 * composable subscribes that composable to changes.
 */
private fun keyboardVisibilityOf(state: State<KeyboardVisibility>): KeyboardVisibility = state.value

/**
 * Replaces the dialog content held in the given state; passing null stores null.
 */
private fun bookingSummaryErrorDialogState(state: MutableState<DialogContent?>, content: DialogContent?) {
    state.value = content
}

/**
 * Writes the index through intValue, which stores a primitive Int without boxing.
 */
private fun updateCommentSectionIndex(state: MutableIntState, index: Int) {
    state.intValue = index
}

/**
 * Starts function in a new coroutine on the given scope and returns right away without waiting for
 * it to finish.
 */
private fun launchOnClick(scope: CoroutineScope, function: () -> Unit) {
    scope.launch { function() }
}

/**
 * Wraps content in AnimatedVisibility with a plain fade of durationMillis (default 100 ms, linear,
 * no delay) for both enter and exit. The modifier goes to the AnimatedVisibility itself, so layout
 * constraints given by the caller apply to the animated wrapper.
 */
@Composable
fun SectionFadeAnimation(
    visible: Boolean,
    modifier: Modifier = Modifier,
    durationMillis: Int = 100,
    easing: Easing = LinearEasing,
    content: @Composable () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(durationMillis, delayMillis = 0, easing = easing)),
        exit = fadeOut(animationSpec = tween(durationMillis, delayMillis = 0, easing = easing)),
    ) {
        content()
    }
}

/**
 * Preview that renders the summary once for each state supplied by
 * BookingSummaryStateParameterProvider, wrapped in AppTheme; every callback is a no-op except the
 * two edit callbacks below.
 */
@MyStarPreview
@Composable
fun BookingSummaryScreenPreview(
    @PreviewParameter(BookingSummaryStateParameterProvider::class) state: BookingSummaryState
) {
    AppTheme {
        // The licence-plate and mileage callbacks ignore their input and return the value already
        // stored in a Content state. If the state is any other type, they return empty text.
        BookingSummaryContent(
            state = state,
            onEmailChange = {},
            onPhoneChange = {},
            onGeneralCommentUpdated = {},
            onLicensePlateEdited = { _ ->
                val mutableContent = state as? BookingSummaryState.Content
                mutableContent?.licensePlate ?: ""
            },
            onMileageEdited = { _ ->
                val mutableContent = state as? BookingSummaryState.Content
                mutableContent?.mileage ?: ""
            },
            onTermsAndConditionsCheckedChange = {},
            onKoreanTermsAndConditionsCheckedChange = { _, _ -> },
            onFinishClick = {},
            clearDialog = {},
        )
    }
}
