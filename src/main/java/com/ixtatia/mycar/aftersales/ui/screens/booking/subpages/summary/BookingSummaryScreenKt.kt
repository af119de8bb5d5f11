/*
 * Builds the booking summary step in Compose. BookingSummaryScreen asks the view model to load the
 * summary once and registers it as a lifecycle observer while the screen is composed. It then
 * hands the view model's state and callbacks to BookingSummaryContent. BookingSummaryContent
 * unpacks a Content state into plain values for an overload that takes them one by one, and runs
 * the booking config's finish action once the state reports confirmation. The helpers below show
 * an error dialog, the dealer's name and address, and a comment field capped in length.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import org.koin.androidx.compose.koinViewModel
import com.ixtatia.mycar.aftersales.ui.screens.booking.LocalOabConfig
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.formatAddress
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.shared.components.MyStarEditText

// Shared constants for mandatory field markers and the comment length limit.
private const val MANDATORY_FIELD = "*"

/**
 * The same limit feeds both the caption's counter and the validator in CommentSection, so changing
 * it changes both together.
 */
private const val MAX_COMMENT_CHARACTERS_SIZE = 300

/**
 * Glue between the view model and the stateless content: every user action is forwarded to a view
 * model method, and the content only receives state.
 */
@Composable
fun BookingSummaryScreen(
    dealer: VehicleDealer,
    products: List<ProductSelected>,
    mobilityOption: MobilityOptionItem?,
    timeslot: TimeslotItem,
    viewModel: BookingSummaryViewModel = koinViewModel(),
) {

    // Keyed on Unit, so the load runs once per entry into composition; new dealer, products,
    // mobility option or timeslot arguments passed later do not trigger a reload.
    LaunchedEffect(Unit) {
        viewModel.loadBookingSummary(dealer, products, mobilityOption, timeslot)
    }

    // The view model observes the screen's lifecycle while it is shown
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if it changes, onDispose detaches the view model from the old lifecycle
    // before it is attached to the new one, so it never observes two lifecycles at once or
    // outlives the screen.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }

    val state = viewModel.state

    BookingSummaryContent(
        state = state,
        onGeneralCommentUpdated = viewModel::onGeneralCommentUpdated,
        onEmailChange = viewModel::onEmailChange,
        onPhoneChange = viewModel::onPhoneChange,
        onLicensePlateEdited = viewModel::onLicensePlateEdited,
        onMileageEdited = viewModel::onMileageEdited,
        onTermsAndConditionsCheckedChange = viewModel::onTermsAndConditionsCheckedChange,
        onKoreanTermsAndConditionsCheckedChange = viewModel::onKoreanTermsAndConditionsCheckedChange,
        clearDialog = viewModel::clearDialog,
        onFinishClick = { viewModel.onFinishClick() },
    )
}

// Reads the summary state and passes its fields and callbacks on to the summary content.
// Once the booking is confirmed, the finish action of the booking config is invoked.
@Suppress("LongParameterList")
@Composable
fun BookingSummaryContent(
    state: BookingSummaryState,
    onEmailChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    onGeneralCommentUpdated: (String) -> Unit,
    onLicensePlateEdited: (String) -> String,
    onMileageEdited: (String) -> String,
    onTermsAndConditionsCheckedChange: (Boolean) -> Unit,
    onKoreanTermsAndConditionsCheckedChange: (Boolean, KoreanTermsAndConditionsTypes) -> Unit,
    clearDialog: () -> Unit,
    onFinishClick: () -> Unit
) {
    // Loading emits nothing, so the screen stays blank until a Content state arrives.
    when (state) {
        BookingSummaryState.Loading -> {
        }
        is BookingSummaryState.Content -> {
            val dealer = state.summary.dealer
            val products = state.summary.products
            val mobilityOption = state.summary.mobilityOption
            val formattedDate = state.summary.formattedDate
            // Null user fields become empty strings, so the text fields always receive non-null
            // text.
            val email = state.userEmail.orEmpty()
            val phone = state.userPhone.orEmpty()
            val generalComments = state.generalComments.orEmpty()
            // Empty whenever bookingLegalConfigurations is null.
            val privacyUrl = state.bookingLegalConfigurations?.privacyUrl.orEmpty()
            val mobilityCostPerDay = state.totalPriceWithUnit.orEmpty()
            val licensePlateFieldVisible = state.isLicensePlateFieldVisible
            val licensePlate = state.licensePlate.orEmpty()
            val licensePlateFieldHint = state.licensePlateFieldHint.orEmpty()
            val licensePlateKeyboardType = state.licensePlateKeyboardType
            val mileageFieldVisible = state.isMileageFieldVisible
            val mileage = state.mileage.orEmpty()
            val mileageFieldHint = state.mileageFieldHint.orEmpty()
            val mileageKeyboardType = state.mileageKeyboardType
            val isLicensePlateFirst = state.isLicensePlateFieldFirst
            val showBookAppointmentButtonLoading = state.showBookAppointmentButtonLoading
            val isBookAppointmentButtonEnabled = state.isBookAppointmentButtonEnabled
            val bookAppointmentButtonText = state.bookAppointmentButtonText
            val dialogContent = state.dialogContent
            val termsAndConditionsVisible = state.isTermsAndConditionsVisible
            val termsAndConditionsChecked = state.isTermsAndConditionsChecked
            val isKoreanMarket = state.isKoreanMarket
            val koreanTermsAndConditions = state.koreanTermsAndConditions
            // Arguments are positional and many share a type, such as email and phone or the two
            // hints. Their order here must match the overload's parameters, or values swap
            // silently. The callbacks also follow a different order from this function's own
            // signature.
            BookingSummaryContent(
                dealer,
                products,
                mobilityOption,
                formattedDate,
                email,
                phone,
                generalComments,
                privacyUrl,
                mobilityCostPerDay,
                licensePlateFieldVisible,
                licensePlate,
                licensePlateFieldHint,
                licensePlateKeyboardType,
                mileageFieldVisible,
                mileage,
                mileageFieldHint,
                mileageKeyboardType,
                isLicensePlateFirst,
                showBookAppointmentButtonLoading,
                isBookAppointmentButtonEnabled,
                bookAppointmentButtonText,
                dialogContent,
                onGeneralCommentUpdated,
                onEmailChange,
                onPhoneChange,
                onLicensePlateEdited,
                onMileageEdited,
                termsAndConditionsVisible,
                termsAndConditionsChecked,
                isKoreanMarket,
                koreanTermsAndConditions,
                onTermsAndConditionsCheckedChange,
                onKoreanTermsAndConditionsCheckedChange,
                clearDialog,
                onFinishClick
            )

            // The content above is still emitted in the same pass before the finish action runs.
            // The action runs inside an effect, so it runs once while isConfirmed stays true
            // rather than on every recomposition.
            if (state.isConfirmed) {
                // The composition local is read here, in composable scope, because the effect's
                // suspend block cannot read it.
                val oabConfig = LocalOabConfig.current
                // If isConfirmed turns false and then true again, this branch leaves and re-enters
                // composition, so the effect restarts and the finish action runs a second time.
                LaunchedEffect(Unit) {
                    oabConfig.onFinishClick.invoke()
                }
            }
        }
    }
}

/**
 * Copies the incoming content into local remembered state and shows MyStarDialog while that state
 * is non-null. Confirming clears the local copy and then notifies the caller.
 */
@Composable
internal fun BookingSummaryErrorDialog(
    errorDialogContent: DialogContent?,
    onConfirmErrorDialog: () -> Unit,
) {
    // Held with remember rather than rememberSaveable, so the copy is lost when this leaves
    // composition. It is refilled only if the caller still passes content.
    val dialogState = remember { mutableStateOf<DialogContent?>(null) }
    // On the pass where content first arrives, this check still sees null. The write below changes
    // the state and triggers a recomposition, so the dialog appears one pass later.
    dialogState.value?.let { content ->
        val onConfirm = remember(onConfirmErrorDialog) {
            {
                // If the caller keeps passing non-null content after confirm, the assignment below
                // sets it again and the dialog reappears. The caller must clear its source inside
                // onConfirmErrorDialog.
                dialogState.value = null
                onConfirmErrorDialog()
            }
        }
        MyStarDialog(
            content,
            true,
            true,
            onConfirm,
        )
    }

    // Runs on every recomposition and never writes null, so only the confirm action hides the
    // dialog.
    errorDialogContent?.let { content ->
        dialogState.value = content
    }
}

/**
 * Shows the dealer's merchant legal name above its formatted address. A null merchant or address
 * yields empty text rather than hiding the rows.
 */
@Suppress("LongMethod")
@Composable
internal fun ServicePartnerSection(dealer: VehicleDealer) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(color = AppTheme.colors.surface1)
        .padding(horizontal = AppTheme.dimensions.paddingDefault, vertical = AppTheme.dimensions.paddingMedium)
) {
    Body1(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        text = dealer.merchant?.legalName.orEmpty(),
        color = AppTheme.colors.textSecondary
    )
    // The address is limited to two lines, however long formatAddress makes it.
    Body1(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = AppTheme.dimensions.paddingTiny),
        text = dealer.merchant?.address?.formatAddress().orEmpty(),
        color = AppTheme.colors.textPrimary,
        maxLines = 2
    )
}

/**
 * The body runs with the focus manager as receiver, so this@with in the keyboard action refers to
 * it.
 */
@Composable
internal fun CommentSection(
    savedComment: String?,
    focusRequester: FocusRequester,
    commentUpdated: (String) -> Unit
) = with(LocalFocusManager.current) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = AppTheme.colors.surface1)
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingDefault
            )
    ) {
        // Seeded from savedComment only on first composition and restored after recreation. Later
        // changes to savedComment do not reset the counter, which moves only through the
        // validator.
        var inputLength by rememberSaveable { mutableIntStateOf(savedComment?.length ?: 0) }
        MyStarEditText(
            modifier = Modifier.focusRequester(focusRequester),
            text = savedComment ?: "",
            label = stringResource(id = R.string.mystar_leafpage_oab_overview_comment_hint),
            supportingText = stringResource(
                id = R.string.mystar_leafpage_oab_overview_comment_caption,
                inputLength,
                MAX_COMMENT_CHARACTERS_SIZE
            ),
            textStyle = AppTheme.typography.body1.copy(fontWeight = FontWeight(400)),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onDone = { this@with.clearFocus() }
            ),
            // Rejects input longer than 300 characters
            isValid = { comments ->
                if (comments.length <= MAX_COMMENT_CHARACTERS_SIZE) {
                    // Only accepted input updates the counter and reaches the caller. Input of 301
                    // or more characters, for example a 350-character paste, returns false and
                    // leaves both the counter and the caller's comment unchanged.
                    inputLength = comments.length
                    commentUpdated(comments)
                    true
                } else false
            }
        )
        // The Column's padding has no bottom value, so this spacer supplies the bottom gap.
        Spacer(modifier = Modifier.fillMaxWidth().height(AppTheme.dimensions.paddingDefault))
    }
}
