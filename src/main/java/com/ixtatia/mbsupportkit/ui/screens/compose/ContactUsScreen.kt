/*
 * Builds the contact-us form in Jetpack Compose: a header image, a message field, optional
 * vehicle, date/time and image-attachment buttons, plus the dialogs these open. Nearly all visible
 * values are collected from SupportContactUsViewModel flows and LiveData, and user actions go back
 * through view-model methods, properties or by resetting the view model's dialog flags, so the
 * view model is the shared state holder. Local remembered flags decide which picker dialog is
 * open; a car choice reaches the view model on confirm, while date and time choices are pushed as
 * they are picked. The usage hint is checked once on entry, and the "navigated from call us"
 * preference is cleared right after that check.
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.wear.compose.material.rememberPickerState
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.branovex.mbuidesignkit.components.bottomactionbar.MBBottomActionBar
import com.branovex.mbuidesignkit.components.calendar.Dates
import com.branovex.mbuidesignkit.components.calendar.MBCalendar
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.components.cells.MBOneLineCell
import com.branovex.mbuidesignkit.components.dialogs.CloseIconState
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.components.inlinetabs.InlineTab
import com.branovex.mbuidesignkit.components.inlinetabs.MBInlineTabs
import com.branovex.mbuidesignkit.components.pickers.MBVerticalPicker
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2 as MBUnit2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x18
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x25
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x72
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import androidx.lifecycle.viewmodel.compose.viewModel
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonProperties
import com.branovex.mbuidesignkit.widgets.buttons.MBTertiaryButton
import com.branovex.mbuidesignkit.widgets.checkboxes.MBCheckBox
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.formelements.MBExpandedTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.model.SupportVehicle
import com.ixtatia.mbsupportkit.preference.BaseSupportPreferences
import com.ixtatia.mbsupportkit.ui.fragments.SupportCallUsFragment
import com.ixtatia.mbsupportkit.ui.theme.CalenderDialogMaxHeight
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.ixtatia.mbsupportkit.utils.SupportUtils
import com.ixtatia.mbsupportkit.utils.calenderDateIcon
import com.ixtatia.mbsupportkit.utils.carIcon
import com.ixtatia.mbsupportkit.utils.fileUploadIcon
import com.ixtatia.mbsupportkit.utils.getCurrentTimeInfo
import com.ixtatia.mbsupportkit.utils.getDeleteImageIcon
import com.ixtatia.mbsupportkit.utils.getHourOptions
import com.ixtatia.mbsupportkit.utils.getMinuteOptions
import com.ixtatia.mbsupportkit.utils.replaceFragment
import com.ixtatia.mbsupportkit.utils.uploadImageIcon
import java.time.LocalDate
import java.util.Calendar

private const val IMAGE_ASPECT_RATIO = 2.0f
private const val PICKER_WEIGHT_OFFSET = 0.7f

/**
 * Entry composable of the screen. Each dialog is drawn while its flag is true, and its dismiss
 * lambda sets that flag back to false, which removes the dialog on the next recomposition. The
 * scroll state is shared by the header and the form so the auto-scroll can reach the thumbnails at
 * the bottom.
 */
@Composable
fun ContactUsScreen(
    innerPadding: PaddingValues,
    viewModel: SupportContactUsViewModel
) {
    // Kit-wide preferences object, read by the hint check on entry and written when leaving that
    // check.
    val preferences = MBSupportKit.sharedPreferences()
    val showInfoDialog = remember { mutableStateOf(false) }
    val showAdditionalInfo = remember { mutableStateOf(false) }
    // This flag is LiveData, so it needs an initial value for the first frame before it emits; the
    // two network flags below are StateFlows and always hold a value.
    val showShareLogDialog by viewModel.showShareLogDialog.observeAsState(initial = false)
    val showNetworkSuccessDialog by viewModel.showNetworkSuccessDialog.collectAsState()
    val showNetworkRetryDialog by viewModel.showNetworkRetryDialog.collectAsState()

    // Auto-scroll to show newly selected image thumbnails
    val scrollState = rememberScrollState()
    val selectedImages by viewModel.selectedImages.collectAsState()
    // Keyed on the list size, not the list itself, so the effect restarts whenever the image count
    // changes, for example from 1 to 2, or from 3 to 2 after a removal. When the list becomes
    // empty or null, nothing scrolls.
    LaunchedEffect(selectedImages?.size) {
        if (!selectedImages.isNullOrEmpty()) {
            // After Compose recomposes with new thumbnail, scroll to bottom
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
    // The Unit key makes this run once per entry into composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        if (shouldShowUrgentRequestHint(preferences)) {
            showInfoDialog.value = true
        }
        // Cleared after the check, so a screen opened from call-us skips the hint only for that
        // one entry; the next entry checks again with the flag false.
        preferences.navigatedFromCallUs = false
    }
    if (showInfoDialog.value) {
        ContactUsUsageHintDialog(onDismiss = {
            showInfoDialog.value = false
            viewModel.isSessionHintShown = true // Local flag for hint
        }, preferences)
    }
    // The dismiss lambda writes the LiveData value directly; the dialog disappears once
    // observeAsState sees false.
    if (showShareLogDialog) {
        ShowShareLogDialog({ viewModel.showShareLogDialog.value = false }, viewModel)
    }
    // Dismissing writes false straight into the view model's flow, which then hides the dialog.
    if (showNetworkSuccessDialog) {
        NetworkSuccessDialog({ viewModel.showNetworkSuccessDialog.value = false }, viewModel)
    }
    if (showNetworkRetryDialog) {
        NetworkRetryDialog({ viewModel.showNetworkRetryDialog.value = false }, viewModel)
    }

    val focusManager = LocalFocusManager.current
    // A tap on any area that no child consumes clears focus with force set to true, so the message
    // field loses focus even when it is being edited.
    Box(modifier = Modifier
        .fillMaxSize()
        .pointerInput(Unit) {
            detectTapGestures(onTap = { focusManager.clearFocus(true) })
        }, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(MBThemeProvider.colorScheme.surfaceBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ImageWithDetails(
                innerPadding,
                painterResource(id = R.drawable.contact_us_header_image),
                stringResource(id = R.string.rssm_support_home_screen_contact_card_contact_us_button_title),
                stringResource(id = R.string.rssm_contact_us_headline_content)
            )
            // The form body sits inside the same scrolling Column as the header.
            ContactUsSupport(innerPadding, viewModel)
        }
    }
    if (showAdditionalInfo.value) {
        AdditionalInfoDialog { showAdditionalInfo.value = false }
    }
}

private const val IMAGE_PICKER_TAG = "image_picker_button"
private const val TIMESTAMP_TAG = "timestamp_selection_button"
private const val CAR_MODAL_TAG = "car_model_selection_button"
/**
 * Upper bound on attached images: the image button is enabled only while fewer than this many are
 * selected.
 */
private const val MAX_IMAGE_COUNT = 3
/**
 * Side length of each square thumbnail in the image row.
 */
private val imageScaleSize = MBUnit_x18

/**
 * Form body below the header. Each value is collected as a State and read through small helper
 * functions, so reads happen during composition and recompose the form when the view model emits.
 */
@Composable
private fun ContactUsSupport(
    values: PaddingValues,
    model: SupportContactUsViewModel
) {
    val vehicleSelectionVisibleState = model.vehicleSelectionVisible.collectAsState()
    // Dialog visibility is kept with remember, so it survives recomposition but not a
    // configuration change that recreates the composition.
    val carModelDialogVisible = remember { mutableStateOf(false) }
    val dateTimePickerVisibleState = remember { mutableStateOf(false) }
    val selectedDateState = model.selectedDate.collectAsState()
    val cacTimeState = model.cacTime.collectAsState()
    val selectedCarModelState = model.selectedCarModel.collectAsState()
    val localContext = LocalContext.current
    val selectedImageUriState = model.selectedImages.collectAsState()
    val messageTextState = model.messageText.collectAsState()
    val messageErrorState = model.showError.collectAsState()
    // The scaffold's bottom padding is applied so the last row of thumbnails is not covered by
    // content drawn at the bottom.
    Column(
        modifier = Modifier
            .background(MBThemeProvider.colorScheme.surface0)
            .padding(bottom = values.calculateBottomPadding())
            .padding(horizontal = MBUnit_x4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MBExpandedTextField(
            text = messageTextOf(messageTextState),
            onValueChange = remember(model) { { model.updateMessage(it) } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MBUnit_x4),
            properties = MBTextFieldDefaults.textProperties(
                labelText = stringResource(id = R.string.rssm_search_bar_placeholder_message),
                supportingText = if (isMessageLimitReached(messageErrorState)) {
                    stringResource(id = R.string.rssm_message_max_limit_warning)
                } else {
                    null
                }
            )
        )
        MBText(
            text = stringResource(id = R.string.rssm_message_details_text),
            style = MBTextStyle.OVERLINE,
            modifier = Modifier.padding(horizontal = 0.dp, vertical = MBUnit_x4),
            color = MBThemeProvider.colorScheme.textSecondary
        )
        MBDivider()
        MBSpacer(size = MBUnit_x4)
        // The vehicle button exists only when the view model says vehicle selection is visible;
        // without a chosen car it shows the generic label.
        if (isVehicleSelectionVisible(vehicleSelectionVisibleState)) {
            MBTertiaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = CAR_MODAL_TAG)
                    .padding(bottom = MBUnit_x3),
                onClick = remember {
                    { setCarModelDialogVisible(carModelDialogVisible, true) }
                },
                text = selectedCarModelText(selectedCarModelState)
                    ?: stringResource(id = R.string.rssm_message_details_car),
                icon = carIcon
            )
        }
        MBTertiaryButton(
            modifier = Modifier
                .testTag(tag = TIMESTAMP_TAG)
                .fillMaxWidth(),
            onClick = remember { { setDateTimeDialogVisible(dateTimePickerVisibleState, true) } },
            text = (if (selectedDateText(selectedDateState) != null && cacTimeText(cacTimeState) != null) {
                "${selectedDateText(selectedDateState)}   ${cacTimeText(cacTimeState)}"
            } else {
                null
            }) ?: stringResource(id = R.string.rssm_message_details_timestamp),
            icon = calenderDateIcon
        )
        MBTertiaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(tag = IMAGE_PICKER_TAG)
                .padding(horizontal = 0.dp, vertical = MBUnit_x3),
            onClick = remember(model) { { model.requestImagePermissionCall() } },
            text = stringResource(id = R.string.rssm_contact_us_optional_detail_images),
            enabled = selectedImageList(selectedImageUriState).run {
                (this?.size ?: 0) < MAX_IMAGE_COUNT
            },
            icon = fileUploadIcon
        )
        // Thumbnails are removed by long press through model.removeImage, which shrinks the list
        // and re-enables the image button below the limit.
        DisplayCustomerImages(
            imagesUri = selectedImageList(selectedImageUriState),
            onRemove = remember(model) { { model.removeImage(it) } },
            context = localContext
        )
    }
    // Confirming a car updates the view model first and then hides the dialog; cancelling only
    // hides it.
    if (isCarModelDialogVisible(carModelDialogVisible)) {
        CarModelDialog(onDismiss = remember { {
            setCarModelDialogVisible(
                dialogVisible = carModelDialogVisible,
                flag = false
            )
        } }, onCarSelected = remember (model){ {
            model.updateSelectedCarModel(it)
            setCarModelDialogVisible(dialogVisible = carModelDialogVisible, flag = false)
        } }, model = model)
    }
    // onDone closes the picker after both Save and Cancel; only Save also asks the view model to
    // store the selected date.
    if (isDateTimeDialogVisible(dateTimePickerVisibleState)) {
        ShowDateTimePickerDialog(
            onDone = remember { {
                setDateTimeDialogVisible(
                    dialogVisible = dateTimePickerVisibleState,
                    flag = false
                )
            } }, viewModel = model
        )
    }
}

/**
 * Horizontal row of attached image thumbnails. A null or empty list emits no items. Each thumbnail
 * is loaded asynchronously by Coil from its Uri, and a long press passes that Uri to onRemove.
 */
@Composable
fun DisplayCustomerImages(
    imagesUri: List<Uri>?,
    onRemove: (Uri) -> Unit,
    context: Context
) {
    LazyRow(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        if (imagesUri?.isNotEmpty() == true) {
            items(imagesUri) { uri ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = MBUnit2 + MBUnit_x1)
                        .size(height = imageScaleSize, width = imageScaleSize)
                        .combinedClickable(
                            onClick = {},
                            onLongClick = { onRemove(uri) }
                        )
                ) {
                    // The memory cache fraction is 30 MiB divided by the maximum heap; with a 256
                    // MiB heap that is 30/256, about 0.117 of the heap. The disk cache is placed
                    // in the app's cache directory.
                    val urlLoader = ImageLoader.Builder(context)
                        .memoryCache(
                            MemoryCache.Builder(context)
                                .maxSizePercent(percent = ((30 * 1024 * 1024).toDouble() /
                                        Runtime.getRuntime().maxMemory()))
                                .build()
                        )
                        .diskCache(DiskCache.Builder().directory(context.cacheDir).build())
                        .build()
                    // FillBounds stretches each image to the square size regardless of its own
                    // aspect ratio.
                    Image(
                        painter = rememberAsyncImagePainter(model = uri, imageLoader = urlLoader),
                        contentDescription = stringResource(id = R.string.rssm_selected_image_desc),
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .size(height = imageScaleSize, width = imageScaleSize)
                    )
                }
            }
        }
    }
}

/**
 * Three previews: light, dark, and a 1440 by 720 dp foldable layout.
 */
@Preview(showBackground = true, showSystemUi = true)
@Preview(showBackground = true, showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(
    showBackground = true,
    showSystemUi = true,
    device = Devices.FOLDABLE,
    heightDp = 720,
    widthDp = 1440,
    uiMode = Configuration.UI_MODE_TYPE_NORMAL
)
@Composable
private fun PreviewContactUsScreen() {
    MBUiDesignTheme {
        // viewModel() gets an instance from the preview's ViewModelStoreOwner, with empty padding.
        ContactUsScreen(PaddingValues(), viewModel())
    }
}

/**
 * Icons of the kit's own drawables.
 */
val backButtonIcon: MBIcon = MBIconDefaults.iconResource(R.drawable.rssm_ic_left_chevron)

val closeButtonIcon: MBIcon = MBIconDefaults.iconResource(R.drawable.rssm_ic_close)
val rightChevronIcon: MBIcon = MBIconDefaults.iconResource(R.drawable.rssm_ic_right_chevron)
val checkedIcon: MBIcon = MBIconDefaults.iconResource(R.drawable.rssm_ic_checked)
val uncheckedIcon: MBIcon = MBIconDefaults.iconResource(R.drawable.rssm_ic_unchecked)

/**
 * Hint dialog shown on entry. The checkbox starts unchecked each time the dialog is composed, and
 * the preference is written only when the box is toggled, so closing without touching it leaves
 * showUsageHint unchanged. Both OK and dismissal call the same onDismiss.
 */
@Composable
fun ContactUsUsageHintDialog(onDismiss: () -> Unit, preferences: BaseSupportPreferences) {
    var showAgain by remember { mutableStateOf(false) }
    MBDialogBuilder(onDismiss)
        .setTitle(stringResource(R.string.rssm_contact_us_information_hint_title))
        .setMessage(stringResource(R.string.rssm_usage_hint_message))
        .setPositiveButton(
            id = "hint_dialog_ok_button",
            text = stringResource(R.string.rssm_global_ok),
            onClick = onDismiss
        )
        .inflateLayoutBelowMessage {
            // Divider and checkbox are placed below the message through the builder's slot.
            MBDivider(modifier = Modifier.padding(horizontal = MBUnit_x4))

            MBCheckBox(
                modifier = Modifier
                    .wrapContentSize()
                    .testTag("hint_dialog_checkbox_selection")
                    .padding(MBUnit_x5),
                label = stringResource(R.string.rssm_usage_hint_do_not_show_again),
                checked = showAgain,
                onCheckedChange = {
                    showAgain = it
                    // A checked box means the hint should no longer be shown
                    preferences.showUsageHint = !showAgain
                }
            )
        }
        .Show()
}

/**
 * Consent dialog for sharing production logs. Back press and outside taps are disabled, so it
 * closes only through the close icon or one of the two buttons. Both buttons ask the bot question;
 * only approval sends backend data first.
 */
@Composable
private fun ShowShareLogDialog(
    onFinish: () -> Unit,
    model: SupportContactUsViewModel
) {
    MBDialogBuilder(onFinish)
        .setTitle(stringResource(R.string.rssm_log_title))
        .showCloseIcon(CloseIconState.TOP_END)
        .setMessage(
            listOf(
                stringResource(R.string.rssm_log_description),
                stringResource(R.string.rssm_log_description_details),
                stringResource(R.string.rssm_log_description_notice)
            ).joinToString(separator = "\n\n")
        )
        .setPositiveButton(
            id = "production_log_share_log_button",
            text = stringResource(R.string.rssm_log_approve),
            onClick = remember(model, onFinish) {
                {
                    // Order on approval: backend data is sent, then the question is asked, then
                    // consent is recorded as true, and only then is the dialog closed.
                    model.sendBackendData()
                    model.askBotQuestion()
                    model.updateProdLoggingShared(true)
                    onFinish()
                }
            },
        )
        .setNegativeButton(
            id = "production_log_continue_without_sharing_button",
            text = stringResource(R.string.rssm_log_refuse),
            style = DialogButtonStyle.PRIMARY,
            onClick = remember(model, onFinish) {
                {
                    // Refusal still asks the question but records consent as false and sends no
                    // backend data.
                    model.askBotQuestion()
                    model.updateProdLoggingShared(false)
                    onFinish()
                }
            },
        )
        .setButtonOrientation(Orientation.VERTICAL)
        .setDialogProperties(
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
        .Show()
}

/**
 * Bottom action bar with the ask button, an optional call-support button and a caption that opens
 * the data hint dialog. The primary button's enabled state follows isPrimaryButtonEnabled.
 */
@Composable
fun ShowTwoButtonsStackedWithCaptionBar(viewModel: SupportContactUsViewModel) {
    var showAdditionalInfo by remember { mutableStateOf(false) }
    val isPrimaryEnabled by viewModel.isPrimaryButtonEnabled.collectAsState()
    val context = LocalContext.current
    MBBottomActionBar()
        .setFirstButton(
            tag = ButtonCategory.PRIMARY,
            MBButtonProperties(
                text = stringResource(id = R.string.rssm_message_button_ask_question),
                enabled = isPrimaryEnabled,
                onClick = remember(viewModel, context) {
                    {
                        // With production logging enabled, asking is deferred to the share-log
                        // dialog's buttons; otherwise the question is asked at once.
                        if (MBSupportKit.featureProvider().isProductionLoggingEnabled()) {
                            viewModel.openShareLog()
                        } else {
                            viewModel.askBotQuestion()
                        }
                        // Runs right after either branch in the same click, so attachments are
                        // created before the user answers the share-log dialog.
                        viewModel.createAttachments(context)
                    }
                },
            )
        ).apply {
            // The call-support button is added only when messages are not shown; apply keeps the
            // chain on the same builder in both cases.
            if (!MBSupportKit.featureProvider().shouldShowMessages()) {
                setSecondButton(
                    tag = ButtonCategory.SECONDARY,
                    MBButtonProperties(
                        text = stringResource(id = R.string.rssm_call_support_headline),
                        onClick = remember(context) {
                            {
                                // Swaps the current fragment for the call-us screen using the
                                // composable's context.
                                replaceFragment(
                                    context = context,
                                    target = SupportCallUsFragment.newInstance()
                                )
                            }
                        },
                    )
                )
            }
        }
        .setButtonOrientation(Orientation.VERTICAL)
        .addBottomInfoCaption(
            text = stringResource(R.string.rssm_message_data_explanation),
            onClick = remember {
                {
                    showAdditionalInfo = true
                }
            },
        )
        .Build()

    // Same as an if on the flag: the dialog is composed only while showAdditionalInfo is true.
    showAdditionalInfo.takeIf { it }?.let {
        AdditionalInfoDialog(
            onDismiss = remember {
                {
                    showAdditionalInfo = false
                }
            },
        )
    }
}

/**
 * Car picker dialog. The choice lives in a local index until OK is pressed; Cancel discards it.
 * The initial index comes from model.selectedCarChoice, and image bytes are matched to cars by
 * list position.
 */
@Composable
private fun CarModelDialog(
    onDismiss: () -> Unit,
    onCarSelected: (String) -> Unit,
    model: SupportContactUsViewModel
) {

    // observeAsState starts with an empty list until the LiveData emits.
    val carList = model.vehicleOptionList.observeAsState(listOf())

    // Remembered without a key, so each new opening of the dialog re-reads selectedCarChoice,
    // while taps inside it change only this local value.
    val selectedCarIndex =
        remember { mutableIntStateOf(model.selectedCarChoice) }

    val newImageByte = model.newImageByte.collectAsState()

    MBDialogBuilder(onDismiss)
        .setTitle(stringResource(id = R.string.rssm_contact_us_car_model))

        .setPositiveButton(
            "car_model_dialog_ok_button",
            stringResource(id = R.string.rssm_global_ok),
            onClick = remember(model, onCarSelected, carList) {
                {
                    onCarModelConfirmed(model = model, onCarSelected = onCarSelected, carList = carList, selectedCarIndex = selectedCarIndex)
                }
            })
        .setNegativeButton(
            "car_model_dialog_cancel_button",
            stringResource(id = R.string.rssm_gobal_cancel),
            onClick = onDismiss
        )
        .inflateLayoutBelowMessage {

            // toMutableList builds a new copy of the image byte list on every recomposition of
            // this slot.
            CarSelectionList(
                carModelList(carList),
                newImageByte.value.toMutableList(),
                currentCarIndex(selectedCarIndex),
                remember { { car -> setCarIndex(selectedCarIndex, car) } }
            )
        }
        .Show()
}

private fun currentCarIndex(selectedCarIndex: MutableIntState): Int {
    return selectedCarIndex.intValue
}

private fun setCarIndex(selectedCarIndex: MutableIntState, car: Int) {
    selectedCarIndex.intValue = car
}

/**
 * Stores the chosen index in the view model, then passes that car's license plate to
 * onCarSelected; with cars [A, B] and index 1, B's plate is passed, which ContactUsSupport
 * forwards to updateSelectedCarModel.
 */
private fun onCarModelConfirmed(
    model: SupportContactUsViewModel, onCarSelected: (String) -> Unit, carList: State<List<SupportVehicle>>,
    selectedCarIndex: MutableIntState
) {
    model.onCarSelection(currentCarIndex(selectedCarIndex))
    onCarSelected(carModelList(carList)[currentCarIndex(selectedCarIndex)].licensePlate)
}

private fun carModelList(carList: State<List<SupportVehicle>>) = carList.value

/**
 * Information dialog with a centred text below the message and a single OK button that calls
 * onDismiss.
 */
@Composable
fun AdditionalInfoDialog(
    onDismiss: () -> Unit
) {
    MBDialogBuilder(onDismiss)
        .setTitle(stringResource(id = R.string.rssm_global_data_hint_title))
        .setPositiveButton(
            "additional_info_dialog_ok_button",
            stringResource(id = R.string.rssm_global_ok),
            onClick = onDismiss
        )
        .inflateLayoutBelowMessage {
            Text(
                text = stringResource(id = R.string.rssm_fileupload_message),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MBUnit_x2, bottom = MBUnit_x3 * 2),
            )
        }
        .Show()
}

// Dialog with a date tab and a time tab; saving stores the picked date in the view model.
@Composable
private fun ShowDateTimePickerDialog(
    onDone: () -> Unit,
    viewModel: SupportContactUsViewModel
) {
    // Date and time picks are already pushed to the view model while picking, through
    // updateCacDate and updateCacTime, so Cancel closes without undoing them; Save additionally
    // calls updateSelectedDate.
    MBDialogBuilder(onDone)
        .setTitle(stringResource(R.string.rssm_message_details_timestamp_picker_title))
        .setPositiveButton(
            "time_stamp_save_button",
            stringResource(R.string.rssm_global_save),
            onClick = {
                viewModel.updateSelectedDate()
                onDone()
            }
        )
        .setNegativeButton(
            "time_stamp_cancel_button",
            stringResource(R.string.rssm_gobal_cancel),
            onClick = onDone
        )
        .inflateLayoutAboveMessage {
            Column(
                modifier = Modifier.padding(top = MBUnit_x0_5, bottom = MBUnit_x2),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Two fixed tabs, date and time, laid out without scrolling.
                MBInlineTabs(
                    inlineTabList = getListOfTabs(viewModel),
                    isScrollable = false
                )
            }
        }
        .Show()
}

/**
 * function to get List of tabs
 * @param [viewModel] of type [SupportContactUsViewModel]
 */
@Composable
private fun getListOfTabs(viewModel: SupportContactUsViewModel): List<InlineTab> =
    mutableListOf<InlineTab>().apply {
        val formattedDate by viewModel.formattedDate.collectAsState()
        val formattedTime by viewModel.cacTime.collectAsState()

        add(
            InlineTab(title = formattedDate.toString(), content =
            {
                val current = LocalDate.now()
                MBCalendar(
                    modifier = Modifier
                        .testTag("timestamp_date_picker")
                        .heightIn(min = MBUnit_x72, max = CalenderDialogMaxHeight),
                    dates = Dates.FUTURE,
                    date = current,
                    onDateSelected = { date: LocalDate -> viewModel.updateCacDate(date) }
                )
            }
            )
        )
        add(
            InlineTab(title = formattedTime.toString(), content =
            {
                TimeSelectionTab(viewModel)
            }
            )
        )
    }

// Time selection tab: hour, minute and AM/PM pickers kept in sync with the view model.
@Composable
private fun TimeSelectionTab(model: SupportContactUsViewModel) {
    // Falls back to today when no date has been picked yet, so option lists are built for the
    // current day.
    val selectedDate = model.cacDate.collectAsState().value ?: LocalDate.now()
    val context = LocalContext.current
    val collectIs24HoursAsState = model.timePickerUnit24H.collectAsState()
    // Recomputed only when the picked date changes; the remembered selections and option lists
    // below keep their first values until the effects update them.
    val timeInfo = remember(selectedDate) { getCurrentTimeInfo(model, context, selectedDate) }
    // Remembered once, so nowHour and nowMin reflect the moment the tab first composed, not the
    // passing time.
    val calendar = remember { Calendar.getInstance() }
    val nowHour = calendar.get(Calendar.HOUR_OF_DAY)
    val nowMin = calendar.get(Calendar.MINUTE)
    // Passed to the option builders, which receive the current hour and minute along with it.
    val isToday = selectedDate == LocalDate.now()

    // A value saved earlier in the view model wins over the computed initial value, so reopening
    // the tab shows the last choice.
    val selectedHour = remember { mutableStateOf(model.selectedHour ?: timeInfo.initialHour) }
    val selectedMinute = remember { mutableStateOf(model.selectedMinute ?: timeInfo.initialMinute) }
    val selectedAmPm = remember { mutableStateOf(model.selectedAMPM ?: timeInfo.initialAMPM) }

    val minutesOptions = remember { mutableStateOf(timeInfo.minuteOptions) }
    val hoursOptions = remember { mutableStateOf(timeInfo.hourOptions) }

    // Picker states are sized from the option counts at first composition.
    val amPmState = rememberPickerState(timeInfo.ampmOptions.size)
    val minutesState = rememberPickerState(minutesOptions.value.size)
    val hoursState = rememberPickerState(hoursOptions.value.size)

    // Restarts when the hour or AM/PM changes. A non-numeric hour is treated as 0, and an unknown
    // 24-hour flag is treated as true.
    LaunchedEffect(selectedHour.value, selectedAmPm.value) {
        val selectedHourInt = selectedHour.value.toIntOrNull() ?: 0
        minutesOptions.value = getMinuteOptions(
            isToday, selectedHourInt, nowMin, collectIs24HoursAsState.value ?: true, selectedAmPm.value, context
        )
        // If the chosen minute is no longer offered, the last offered minute is taken; this relies
        // on getMinuteOptions returning at least one entry.
        if (!minutesOptions.value.contains(selectedMinute.value)) {
            selectedMinute.value = minutesOptions.value.last()
        }
        val minutesIndex = minutesOptions.value.indexOf(selectedMinute.value)
        // Scrolls only when the minute is found, since indexOf returns -1 otherwise.
        if (minutesIndex >= 0) minutesState.scrollToOption(minutesIndex)
    }

    // Restarts only on an AM/PM change; if the chosen hour is not offered, the first offered hour
    // is taken, and that new hour in turn restarts the minutes effect.
    LaunchedEffect(selectedAmPm.value) {
        hoursOptions.value = getHourOptions(
            isToday, nowHour, collectIs24HoursAsState.value ?: true, selectedAmPm.value, context
        )
        if (!hoursOptions.value.contains(selectedHour.value)) {
            selectedHour.value = hoursOptions.value.first()
        }
        val hourIndex = hoursOptions.value.indexOf(selectedHour.value)
        hoursState.scrollToOption(hourIndex)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("timestamp_time_picker")
            .padding(vertical = MBUnit_x4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Keyed on the option list's hash, so the picker is rebuilt when the offered hours change;
        // lists with equal content hash alike and leave it untouched.
        key(hoursOptions.value.hashCode()) {
            MBVerticalPicker(
                modifier = Modifier
                    .weight(0.7f)
                    .padding(start = MBUnit_x4),
                pickerState = hoursState,
                options = hoursOptions.value,
                selectedIndex = hoursOptions.value.indexOf(selectedHour.value),
            ) {
                // The picker reports the chosen option, stored as a string to match the option
                // lists.
                selectedHour.value = it.toString()
            }
        }
        key(minutesOptions.value.hashCode()) {
            val minutesModifier = Modifier
                .weight(.7f)
                .then(
                    if (collectIs24HoursAsState.value == false) Modifier else Modifier.padding(end = MBUnit_x4)
                )

            MBVerticalPicker(
                modifier = minutesModifier,
                pickerState = minutesState,
                options = minutesOptions.value,
                selectedIndex = minutesOptions.value.indexOf(selectedMinute.value),
            ) {
                selectedMinute.value = it.toString()
            }
        }
        // The AM/PM picker appears only when the flag is explicitly false; null counts as 24-hour
        // mode.
        if (collectIs24HoursAsState.value == false) {
            MBVerticalPicker(
                modifier = Modifier
                    .weight(.7f)
                    .padding(end = MBUnit_x4),
                pickerState = amPmState,
                options = timeInfo.ampmOptions,
                selectedIndex = timeInfo.ampmOptions.indexOf(selectedAmPm.value),
            ) {
                selectedAmPm.value = it.toString()
            }
        }

    }

    // Persists the time whenever any part changes, but only when hour and minute both parse as
    // integers; the raw strings are stored on the model and the parsed values go to updateCacTime.
    LaunchedEffect(selectedHour.value, selectedMinute.value, selectedAmPm.value) {
        val selectedHourInt = selectedHour.value.toIntOrNull() ?: return@LaunchedEffect
        val selectedMinuteInt = selectedMinute.value.toIntOrNull() ?: return@LaunchedEffect
        model.selectedHour = selectedHour.value
        model.selectedMinute = selectedMinute.value
        model.selectedAMPM = selectedAmPm.value
        model.updateCacTime(
            hour = selectedHourInt,
            minute = selectedMinuteInt,
            selectedAMPMs = selectedAmPm.value,
        )
    }
}

/**
 * One card per vehicle, with an image taken from the byte list at the same index. The selected
 * card gets an accent border and a tick mark; a click reports the index, and the highlight moves
 * only when the caller passes a new selectedCarIndex.
 */
@Composable
fun CarSelectionList(
    carList: List<SupportVehicle>, newImageByte: MutableList<ByteArray>,
    selectedCarIndex: Int, onCarSelected: (Int) -> Unit
) {
    carList.forEachIndexed { index, carModel ->
        // Falls back to the placeholder when no image bytes exist or they cannot be decoded
        val imageBitmap = newImageByte.getOrNull(index)?.let {
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, which leads
            // to the placeholder.
            BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap()
        }
        val painter = if (imageBitmap != null) {
            BitmapPainter(imageBitmap)
        } else {
            painterResource(id = R.drawable.placeholder_bbd)
        }
        MBBasicCard(
            modifier = Modifier
                .padding(
                    start = MBUnit_x4,
                    top = if (index == 0) MBUnit_x4 else MBUnit_x1_5,
                    end = MBUnit_x4,
                    bottom = if (index == carList.lastIndex) MBUnit_x4 else MBUnit_x1_5
                )
                .testTag("car_model_selected_item$index")
                .fillMaxWidth()
                .clickable { onCarSelected(index) },
            style = mbBasicCardStyle().copy(
                elevation = CardDefaults.cardElevation(
                    defaultElevation = MBUnit_x0,
                    pressedElevation = MBUnit_x0,
                    focusedElevation = MBUnit_x0,
                    hoveredElevation = MBUnit_x0,
                    draggedElevation = MBUnit_x0,
                    disabledElevation = MBUnit_x0,
                ),
                colors = CardColors(
                    MBThemeProvider.colorScheme.surface1, Color.Unspecified,
                    MBThemeProvider.colorScheme.surface1, Color.Unspecified
                ), border = BorderStroke(
                    CommonDp_1, if (selectedCarIndex == index) {
                        MBThemeProvider.colorScheme.accentPrimary
                    } else {
                        MBThemeProvider.colorScheme.grey3
                    }
                )
            )
        ) {
            Row(
                modifier = Modifier
                    .padding(MBUnit_x4)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .width(MBUnit_x25)
                        .aspectRatio(2f),
                    contentScale = ContentScale.Fit
                )
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    MBText(
                        text = carModel.model,
                        style = MBTextStyle.SUBTITLE2,
                        color = MBThemeProvider.colorScheme.textSecondary,
                    )
                    MBText(
                        text = carModel.licensePlate,
                        style = MBTextStyle.SUBTITLE2
                    )
                }
                // The tick mark is aligned to the top of the row rather than centred like the
                // text.
                if (selectedCarIndex == index) {
                    Image(
                        painter = painterResource(R.drawable.ic_tick_mark),
                        contentDescription = "",
                        modifier = Modifier
                            .size(MBUnit_x6)
                            .align(Alignment.Top)
                    )
                }
            }
        }
    }
}

/**
 * True only when all three hold: the hint feature is enabled, the preference still allows the
 * hint, and the screen was not reached from call-us. For example, arriving from call-us gives
 * false even when the feature is enabled.
 */
private fun shouldShowUrgentRequestHint(sharedPrefs: BaseSupportPreferences): Boolean {
    return MBSupportKit.featureProvider().isUrgentRequestHintEnabled() && sharedPrefs.showUsageHint &&
            !sharedPrefs.navigatedFromCallUs
}
