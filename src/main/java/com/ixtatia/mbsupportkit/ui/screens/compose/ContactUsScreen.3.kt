package com.ixtatia.mbsupportkit.ui.screens.compose

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.ixtatia.mbsupportkit.utils.calenderDateIcon
import com.ixtatia.mbsupportkit.utils.carIcon
import com.ixtatia.mbsupportkit.utils.fileUploadIcon
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x18
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.buttons.MBTertiaryButton
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.formelements.MBExpandedTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * UI tests look up the three tertiary buttons by these tags, so renaming a tag breaks those
 * lookups.
 */
private const val IMAGE_PICKER_TAG = "image_picker_button"
private const val TIMESTAMP_TAG = "timestamp_selection_button"
private const val CAR_MODAL_TAG = "car_model_selection_button"
private const val MAX_IMAGE_COUNT = 3
private val imageScaleSize = MBUnit_x18

@Composable
private fun ContactUsSupport(
    values: PaddingValues,
    model: SupportContactUsViewModel
) {
    val vehicleSelectionVisibleState = model.vehicleSelectionVisible.collectAsState()
    // Both dialog flags live only in this composable, not in the model. They reset to hidden
    // whenever this composable leaves and re-enters composition.
    val carModelDialogVisible = remember { mutableStateOf(false) }
    val dateTimePickerVisibleState = remember { mutableStateOf(false) }
    val selectedDateState = model.selectedDate.collectAsState()
    val cacTimeState = model.cacTime.collectAsState()
    val selectedCarModelState = model.selectedCarModel.collectAsState()
    val localContext = LocalContext.current
    val selectedImageUriState = model.selectedImages.collectAsState()
    val messageTextState = model.messageText.collectAsState()
    val messageErrorState = model.showError.collectAsState()
    Column(
        modifier = Modifier
            .background(MBThemeProvider.colorScheme.surface0)
            .padding(bottom = values.calculateBottomPadding())
            .padding(horizontal = MBUnit_x4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MBExpandedTextField(
            value = messageTextOf(messageTextState),
            onValueChange = remember(model) { { model.updateMessage(it) } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MBUnit_x4),
            textProperties = MBTextFieldDefaults.textProperties(
                hint = stringResource(id = R.string.rssm_search_bar_placeholder_message),
                showHint = true,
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
        // The car model button appears only while the model reports that vehicle selection is
        // visible. The dialog further down is still driven by the local flag alone.
        if (isVehicleSelectionVisible(vehicleSelectionVisibleState)) {
            MBTertiaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = CAR_MODAL_TAG)
                    .padding(bottom = MBUnit_x3),
                onClick = remember {
                    { setCarModelDialogVisible(carModelDialogVisible, true) }
                },
                label = selectedCarModelText(selectedCarModelState)
                    ?: stringResource(id = R.string.rssm_message_details_car),
                leadingIcon = carIcon
            )
        }
        MBTertiaryButton(
            modifier = Modifier
                .testTag(tag = TIMESTAMP_TAG)
                .fillMaxWidth(),
            onClick = remember { { setDateTimeDialogVisible(dateTimePickerVisibleState, true) } },
            label = (if (selectedDateText(selectedDateState) != null && cacTimeText(cacTimeState) != null) {
                "${selectedDateText(selectedDateState)}   ${cacTimeText(cacTimeState)}"
            } else {
                null
            }) ?: stringResource(id = R.string.rssm_message_details_timestamp),
            leadingIcon = calenderDateIcon
        )
        MBTertiaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(tag = IMAGE_PICKER_TAG)
                .padding(horizontal = 0.dp, vertical = MBUnit_x3),
            onClick = remember(model) { { model.requestImagePermissionCall() } },
            label = stringResource(id = R.string.rssm_contact_us_optional_detail_images),
            isEnabled = selectedImageList(selectedImageUriState).run {
                (this?.size ?: 0) < MAX_IMAGE_COUNT
            },
            leadingIcon = fileUploadIcon
        )
        DisplayCustomerImages(
            imagesUri = selectedImageList(selectedImageUriState),
            onRemove = remember(model) { { model.removeImage(it) } },
            context = localContext
        )
    }
    if (isCarModelDialogVisible(carModelDialogVisible)) {
        CarModelDialog(onDismiss = remember { {
            setCarModelDialogVisible(
                dialogVisible = carModelDialogVisible,
                flag = false
            )
        } }, onSelect = remember (model){ {
            // The selection is stored in the model before the dialog is hidden, so the button
            // label already reflects it once the dialog closes.
            model.updateSelectedCarModel(it)
            setCarModelDialogVisible(dialogVisible = carModelDialogVisible, flag = false)
        } }, model = model)
    }
    if (isDateTimeDialogVisible(dateTimePickerVisibleState)) {
        ShowDateTimePickerDialog(
            onDismiss = remember { {
                setDateTimeDialogVisible(
                    dialogVisible = dateTimePickerVisibleState,
                    flag = false
                )
            } }, viewModel = model
        )
    }
}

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
        // A null or empty list adds no items, leaving the row empty but still full width.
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
                    // A new image loader with its own memory and disk cache is built for every
                    // image each time this item composes. The memory cap is fixed at 30 MiB,
                    // expressed as a share of the heap: with a 256 MiB max heap, 31457280 /
                    // 268435456 ≈ 0.117, about 11.7%.
                    val urlLoader = ImageLoader.Builder(context)
                        .memoryCache(
                            MemoryCache.Builder(context)
                                .maxSizePercent(percent = ((30 * 1024 * 1024).toDouble() /
                                        Runtime.getRuntime().maxMemory()), context = context)
                                .build()
                        )
                        .diskCache(DiskCache.Builder().directory(context.cacheDir).build())
                        .build()
                    // FillBounds stretches each picture to the square box, so images that are not
                    // square lose their aspect ratio.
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
 * The screen is previewed in light mode, dark mode and on a foldable at 1440×720 dp.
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
    MBSupportKitTheme {
        MBSupportKitContactUsScreen(model = PreviewContactUsViewModel())
    }
}

/**
 * drawableRes is the resource id actually drawn. drawableString only holds the resource reference
 * as plain text.
 */
val backButtonIcon: MBIcon = object : MBIcon {
    override val drawableRes: Int
        get() = R.drawable.rssm_ic_left_chevron
    override val drawableString: String?
        get() = "R.drawable.rssm_ic_left_chevron"
}

val closeButtonIcon: MBIcon = object : MBIcon {
    override val drawableRes: Int
        get() = R.drawable.rssm_ic_close
    override val drawableString: String?
        get() = "R.drawable.rssm_ic_close"
}
val rightChevronIcon: MBIcon = object : MBIcon {
    override val drawableRes: Int
        get() = R.drawable.rssm_ic_right_chevron
    override val drawableString: String?
        get() = "R.drawable.rssm_ic_right_chevron"
}
val checkedIcon: MBIcon = object : MBIcon {
    override val drawableRes: Int
        get() = R.drawable.rssm_ic_checked
    override val drawableString: String?
        get() = "R.drawable.rssm_ic_checked"
}
val uncheckedIcon: MBIcon = object : MBIcon {
    override val drawableRes: Int
        get() = R.drawable.rssm_ic_unchecked
    override val drawableString: String?
        get() = "R.drawable.rssm_ic_unchecked"
}
