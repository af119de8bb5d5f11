/*
 * Renders an address form with four single-line text fields (street, number, postal code and city)
 * and reports each edit as a whole new CollectDeliverFormState. CollectDeliverForm keeps its own
 * copy of the state and builds one FieldInfo per field, each with a setter into that copy. It
 * hands each FieldInfo to FormField, whose edit callback first updates the copy and then passes it
 * to onFormChange. A field shows an error only while showErrors is true and that field is empty.
 * Two isValid extensions apply the same rule, that every field is non-empty, to the form state and
 * to a nullable MobilityOptionAddress.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.shared.components.MyStarEditText
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.testingId

/**
 * Applied on all four sides of the header title, unlike the theme padding used by the fields and
 * the divider.
 */
private val headerCardTitlePadding = 20.dp

/**
 * Collect or deliver form which collects the information about the user address.
 *
 * @param modifier modifier to apply to the [Column]
 * @param header header for the form
 * @param showErrors to show the validation errors
 * @param state represents the entire state of the form
 * @param onFormChange callback invoked each time one of the values inside [state] changes
 */
@Composable
fun CollectDeliverForm(
    modifier: Modifier = Modifier,
    header: String? = null,
    showErrors: Boolean = false,
    state: CollectDeliverFormState = CollectDeliverFormState(),
    onFormChange: (CollectDeliverFormState) -> Unit,
) {
    // The state argument is read only on first composition because remember has no key, so a
    // different state passed in later does not replace this copy, and every edit builds on the
    // copy.
    var updatedState by remember { mutableStateOf(state) }
    // The list is rebuilt on every recomposition with the current texts and error flags, but each
    // setter lambda is remembered. Because a setter writes the delegated state, it always copies
    // the latest value. The list order is the screen order, and only the last field uses
    // ImeAction.Done.
    val infos = listOf(
        FieldInfo(
            "street",
            updatedState.street,
            R.string.mystar_leafpage_oab_mobility_options_collect_deliver_street,
            showErrors && updatedState.street.isEmpty(),
            R.string.mystar_leafpage_oab_mobility_options_collect_deliver_street_error,
            remember { { it: String -> updatedState = updatedState.copy(street = it) } },
            KeyboardOptions(imeAction = ImeAction.Next),
        ),
        FieldInfo(
            "number",
            updatedState.number,
            R.string.mystar_leafpage_oab_mobility_options_collect_deliver_number,
            showErrors && updatedState.number.isEmpty(),
            R.string.mystar_leafpage_oab_mobility_options_collect_deliver_number_error,
            remember { { it: String -> updatedState = updatedState.copy(number = it) } },
            KeyboardOptions(imeAction = ImeAction.Next),
        ),
        FieldInfo(
            "postal_code",
            updatedState.postalCode,
            R.string.mystar_leafpage_oab_mobility_options_collect_deliver_postal_code,
            showErrors && updatedState.postalCode.isEmpty(),
            R.string.mystar_leafpage_oab_mobility_options_collect_deliver_postal_code_error,
            remember { { it: String -> updatedState = updatedState.copy(postalCode = it) } },
            KeyboardOptions(imeAction = ImeAction.Next),
        ),
        FieldInfo(
            "city",
            updatedState.city,
            R.string.mystar_leafpage_oab_mobility_options_collect_deliver_city,
            showErrors && updatedState.city.isEmpty(),
            R.string.mystar_leafpage_oab_mobility_options_collect_deliver_city_error,
            remember { { it: String -> updatedState = updatedState.copy(city = it) } },
            KeyboardOptions(imeAction = ImeAction.Done),
        ),
    )

    Column(
        modifier = modifier
            .background(color = AppTheme.colors.surface1)
            .fillMaxWidth()
            .wrapContentHeight()
            .testingId("collect_deliver_form"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With a null header, neither the title nor its divider is drawn.
        header?.let {
            CollectDeliverFormHeader(header)
        }

        // The combined callback is remembered per FieldInfo and per onFormChange, and it is
        // rebuilt when either of them changes.
        infos.forEach { info ->
            val onChange = remember(info, onFormChange) {
                { param: String ->
                    info.onChange(param)
                    // Reads updatedState after the setter has written it, so the callback receives
                    // the new value. For example, typing "B" into an empty city emits a state with
                    // city "B" and the other three fields unchanged.
                    onFormChange(updatedState)
                }
            }
            FormField(
                info = info,
                onValueChange = onChange,
            )
        }
    }
}

/**
 * Draws one field inside a Box with the default horizontal padding and half of that padding
 * vertically.
 */
@Composable
private fun FormField(
    info: FieldInfo,
    onValueChange: (String) -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingDefault / 2,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The supporting text appears only together with the error flag. The test tag adds the
        // FieldInfo id, for example "collect_deliver_form_postal_code".
        MyStarEditText(
            text = info.text,
            textStyle = AppTheme.typography.body1.copy(
                fontWeight = FontWeight(400),
            ),
            label = stringResource(info.hint),
            supportingText = if (info.isErrored) stringResource(info.errorMessage) else null,
            isValid = remember(onValueChange) {
                { param: String ->
                    onValueChange(param)
                    // Each value passed to isValid is forwarded to onValueChange, and every value
                    // gets true.
                    true
                }
            },
            isError = info.isErrored,
            modifier = Modifier.testingId("collect_deliver_form_${info.id}"),
            keyboardOptions = info.keyboardOptions,
            maxLines = 1,
        )
    }
}

/**
 * Draws the title with a theme divider below it, on the same surface colour as the form.
 */
@Composable
fun CollectDeliverFormHeader(title: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1),
    ) {
        Overline(
            title,
            modifier = Modifier
                .padding(headerCardTitlePadding)
                .fillMaxWidth()
                .testingId("collect_deliver_form_header"),
            color = AppTheme.colors.textSecondary,
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
            thickness = AppTheme.dimensions.expandableListDividerHeight,
            color = AppTheme.colors.grey3,
        )
    }
}

/**
 * Validates if the [MobilityOptionAddress] instance is valid.
 */
fun MobilityOptionAddress?.isValid() = this != null &&
    listOf(street, houseNumber, zipCode, city).all {
        // A null receiver returns false before this check runs. A null or empty field fails the
        // check, but a field that holds only whitespace passes.
        !it.isNullOrEmpty()
    }

/**
 * Validates if the [CollectDeliverFormState] instance is valid.
 */
fun CollectDeliverFormState.isValid() = listOf(street, number, postalCode, city).all {
    // Applies the same rule as the address check. Here the fields are non-null strings, so only
    // emptiness is tested.
    it.isNotEmpty()
}

@MyStarPreview
@Composable
fun CollectDeliverFormPreview() {
    AppTheme {
        Box(
            modifier = Modifier
                .padding(AppTheme.dimensions.paddingDefault)
                .background(AppTheme.colors.surface1),
        ) {
            // Shows filled values with showErrors at its default of false, so no errors appear,
            // and the callback ignores every change.
            CollectDeliverForm(
                header = "Header",
                state = CollectDeliverFormState(
                    "Street",
                    "123",
                    "12345",
                    "City",
                ),
            ) { _ ->
            }
        }
    }
}
