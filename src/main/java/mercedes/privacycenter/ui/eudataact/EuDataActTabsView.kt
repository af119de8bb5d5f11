/*
 * Renders a data-download screen for a list of product entries. When the status holds more than
 * one entry, it builds one inline tab per entry; otherwise it shows the single entry's content
 * directly. Each content shows the status description paragraphs, an optional activation switch,
 * terms-of-use and metadata checkboxes, a download button and, after a successful download, a
 * disclaimer. The only local state is each content's two remembered checkbox flags. Every action
 * except tab selection is passed upward through callbacks keyed by the entry's list index, and the
 * switch and download state are read only from status, so they change only when a new status
 * arrives.
 */
package mercedes.privacycenter.ui.eudataact

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.branovex.mbuidesignkit.R as IconR
import com.branovex.mbuidesignkit.components.inlinetabs.InlineTab
import com.branovex.mbuidesignkit.components.inlinetabs.MBInlineTabs
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.checkboxes.MBCheckBox
import com.branovex.mbuidesignkit.widgets.switches.MBSwitch
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.network.eudataact.model.EuDataActContent
import mercedes.privacycenter.network.eudataact.model.EuDataActMetadata
import mercedes.privacycenter.network.eudataact.model.EuDataActStatus
import mercedes.privacycenter.network.eudataact.model.EuDataActTermsOfUse
import mercedes.privacycenter.ui.common.MBHorizontalDivider
import mercedes.privacycenter.ui.common.MBVerticalDivider
import mercedes.privacycenter.ui.common.text.MBBodyBoldTextView
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.common.text.MBPrimaryButtonView
import mercedes.privacycenter.ui.helper.buildMBIndexAnnotatedString

/**
 * Tag passed as the second argument to every Logger.d call in this file, so all tab, toggle,
 * checkbox and button events share one log source.
 */
private const val LOG_CLASS_NAME = "EuDataActTabsView"

/**
 * Entry point that chooses between tabs and a single content block. All callbacks default to
 * no-ops, so a caller such as a preview can pass just the status. Each callback receives the entry
 * index first, so the caller can tell which product the event belongs to.
 */
@Composable
fun EuDataActTabsView(
    status: EuDataActStatus,
    onUpdate: (Int, Boolean) -> Unit = { _, _ -> },
    onMetadataChecked: (Int, Boolean) -> Unit = { _, _ -> },
    onTermsOfUseChecked: (Int, Boolean) -> Unit = { _, _ -> },
    onDownload: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onLinkClicked: (String) -> Unit = {},
) {
    // Tabs appear only for two or more entries. Example: one entry gives size 1, so the else
    // branch shows content for index 0 with no tab bar. An empty list also reaches the else
    // branch, and index 0 is then read directly, so callers must supply at least one entry.
    if (status.euDataContent.size > 1) {
        // The same callbacks are passed through unchanged, so tabbed and untabbed screens report
        // events identically.
        val tabs = getListOfEuDataActTabs(
            status = status,
            onUpdate = onUpdate,
            onMetadataChecked = onMetadataChecked,
            onTermsOfUseChecked = onTermsOfUseChecked,
            onDownload = onDownload,
            onLinkClicked = onLinkClicked,
        )
        // Starts on the first entry and lets the tab row scroll when many labels don't fit. Tab
        // selection is only logged and is not reported to any callback.
        MBInlineTabs(
            inlineTabList = tabs,
            initialPage = 0,
            onTabSelected = {
                Logger.d("Selected tab: $it", LOG_CLASS_NAME)
            },
            isScrollable = true,
        )
    } else {
        // Index 0 is the only entry on this path, so every callback fired from here carries index
        // 0.
        EuDataActTabContent(
            index = 0,
            status = status,
            onUpdate = onUpdate,
            onMetadataChecked = onMetadataChecked,
            onTermsOfUseChecked = onTermsOfUseChecked,
            onDownload = onDownload,
            onLinkClicked = onLinkClicked,
        )
    }
}

@Composable
fun getListOfEuDataActTabs(
    status: EuDataActStatus,
    onUpdate: (Int, Boolean) -> Unit = { _, _ -> },
    onMetadataChecked: (Int, Boolean) -> Unit = { _, _ -> },
    onTermsOfUseChecked: (Int, Boolean) -> Unit = { _, _ -> },
    onDownload: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onLinkClicked: (String) -> Unit = {},
): List<InlineTab> {
    val tabList = mutableListOf<InlineTab>()
    // forEachIndexed supplies the position that each tab's lambda captures, so tab n renders and
    // reports events for euDataContent[n]. Example: with two entries, the second tab's callbacks
    // receive index 1.
    status.euDataContent.forEachIndexed { index, content ->
        tabList.add(
            InlineTab(
                title = content.label,
                content = {
                    EuDataActTabContent(
                        index = index,
                        status = status,
                        onUpdate = onUpdate,
                        onMetadataChecked = onMetadataChecked,
                        onTermsOfUseChecked = onTermsOfUseChecked,
                        onDownload = onDownload,
                        onLinkClicked = onLinkClicked,
                    )
                },
            ),
        )
    }
    // The list matches euDataContent in length and order, so the tab position equals the entry
    // index.
    return tabList
}

/**
 * Draws one entry's content. The index must be a valid position in status.euDataContent, because
 * the entry is looked up directly in several places, and the same index is passed back in every
 * callback.
 */
@Composable
fun EuDataActTabContent(
    index: Int = 0,
    status: EuDataActStatus,
    onUpdate: (Int, Boolean) -> Unit = { _, _ -> },
    onMetadataChecked: (Int, Boolean) -> Unit = { _, _ -> },
    onTermsOfUseChecked: (Int, Boolean) -> Unit = { _, _ -> },
    onDownload: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onLinkClicked: (String) -> Unit = {},
) {
    // The checkbox flags are seeded from the entry's checked values only when first remembered,
    // because remember has no key. After that, local state drives the checkboxes and supplies the
    // values sent to onDownload.
    val isMetadataChecked = remember { mutableStateOf(status.euDataContent[index].metadata.checked) }
    val isTermsOfUseChecked = remember { mutableStateOf(status.euDataContent[index].termsOfUse.checked) }

    // The whole content scrolls vertically, so long descriptions and the download card stay
    // reachable on small screens.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier.padding(MBUnit_x4),
        ) {
            // In this loop, index is the paragraph position and shadows the entry index. Links
            // inside each paragraph are forwarded through onLinkClicked.
            status.desc.forEachIndexed { index, desc ->
                MBBodyTextView(
                    text = buildMBIndexAnnotatedString(desc) {
                        onLinkClicked(it)
                    },
                )
                // A spacer goes only between paragraphs, never after the last one. Example: with
                // two paragraphs, index 0 is below 1, so one spacer is drawn and none follows
                // index 1.
                if (index < status.desc.size - 1) {
                    MBSpacer(MBUnit_x5)
                }
            }
        }

        // Shadow with clip = false draws the elevation outside the card's rectangle rather than
        // cutting it at the bounds.
        Box(
            modifier = Modifier.shadow(MBUnit_x1, RectangleShape, clip = false),
            contentAlignment = Alignment.TopStart,
        ) {
            // The card uses the surface1 background, padding on every side plus extra top padding,
            // and a fixed gap between its children.
            Column(
                modifier =
                    Modifier
                        .background(
                            color = MBThemeProvider.colorScheme.surface1,
                        ).padding(MBUnit_x4)
                        .padding(top = MBUnit_x1),
                verticalArrangement = Arrangement.spacedBy(MBUnit_x4),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title and its divider appear only when the entry has a toggleButtonTitle. A
                // null title removes both.
                status.euDataContent[index].toggleButtonTitle?.let {
                    MBBodyBoldTextView(text = it)

                    MBHorizontalDivider(
                        modifier = Modifier.padding(top = MBUnit_x2, bottom = MBUnit_x1),
                    )
                }

                // let runs for any non-null activeStatus, including false, so the switch row needs
                // both activeStatus and toggleButtonLabel. The hint below depends only on
                // activeStatus and can appear without the row.
                status.euDataContent[index].activeStatus?.let { isChecked ->
                    status.euDataContent[index].toggleButtonLabel?.let { label ->
                        Row(
                            modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .padding(vertical = MBUnit_x1),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Weight 1f lets the label take the remaining width, so the divider
                            // and switch stay at the row's end.
                            MBBodyTextView(
                                modifier = Modifier.weight(1f),
                                text = label,
                            )

                            MBSpacer(MBUnit_x4)

                            // The row's IntrinsicSize.Min height gives fillMaxHeight a definite
                            // value, so this 1dp divider spans exactly the row's content height.
                            MBVerticalDivider(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(1.dp),
                            )

                            MBSpacer(MBUnit_x3)

                            // The switch shows activeStatus from status, not local state. A toggle
                            // only logs and calls onUpdate with the entry index, so the switch
                            // moves only when the caller supplies an updated status.
                            MBSwitch(
                                checked = isChecked,
                                onCheckedChange = {
                                    Logger.d("EU Data Act download toggled: $it", LOG_CLASS_NAME)
                                    onUpdate(index, it)
                                },
                            )
                        }
                    }
                    // Shown whenever activeStatus is non-null and a hint exists, whether or not
                    // the label row was drawn.
                    status.euDataContent[index].toggleButtonHint?.let {
                        MBBodyTextView(
                            text = it,
                        )
                    }
                }

                // A missing activeStatus counts as active. Example: null gives true, while false
                // (as in the two-tab preview) disables the download button no matter how the
                // checkboxes are set.
                val isProductActived = status.euDataContent[index].activeStatus ?: true
                val downloadState = status.euDataContent[index].downloadState
                // Download needs an active product and an accepted terms-of-use checkbox. The
                // metadata checkbox plays no part in enabling.
                val isEnabled = isProductActived && isTermsOfUseChecked.value

                MBBodyTextView(
                    text = status.downloadButtonDesc,
                )

                // Links in the terms label go to onLinkClicked. A check change first updates local
                // state, which re-evaluates isEnabled, and then reports the entry index and new
                // value.
                MBCheckBox(
                    annotatedText = buildMBIndexAnnotatedString(
                        status.euDataContent[index].termsOfUse.label,
                    ) {
                        onLinkClicked(it)
                    },
                    checked = isTermsOfUseChecked.value,
                    enabled = true,
                    onCheckedChange = {
                        Logger.d("EU Data Act terms of use checkbox toggled: $it", LOG_CLASS_NAME)
                        isTermsOfUseChecked.value = it
                        onTermsOfUseChecked(index, it)
                    },
                )

                // Same flow as the terms checkbox. The metadata flag only affects the value passed
                // in onDownload, never whether the button is enabled.
                MBCheckBox(
                    annotatedText = buildMBIndexAnnotatedString(
                        status.euDataContent[index].metadata.label,
                    ) {
                        onLinkClicked(it)
                    },
                    checked = isMetadataChecked.value,
                    enabled = true,
                    onCheckedChange = {
                        Logger.d("EU Data Act metadata checkbox toggled: $it", LOG_CLASS_NAME)
                        isMetadataChecked.value = it
                        onMetadataChecked(index, it)
                    },
                )

                // The button is off while the entry's download runs (its download state).
                MBPrimaryButtonView(
                    modifier = Modifier.fillMaxWidth(),
                    text = status.downloadButtonLabel,
                    enabled = isEnabled && !downloadState.isLoading,
                ) {
                    // The click is logged before onDownload fires.
                    Logger.d("EU Data Act download button clicked", LOG_CLASS_NAME)
                    // Arguments are sent in the order index, metadata flag, terms flag, both taken
                    // from local state. Callers must read the two Booleans in that order.
                    onDownload(
                        index,
                        isMetadataChecked.value,
                        isTermsOfUseChecked.value,
                    )
                }

                // The disclaimer row appears only after the entry's download state reports
                // success. It is read fresh from status on each recomposition.
                if (status.euDataContent[index].downloadState.isSuccess) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(MBUnit_x2_5, Alignment.Start),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The info icon is tinted with the theme's primary text color so it
                        // matches the disclaimer text beside it.
                        Image(
                            painter = painterResource(IconR.drawable.ic_info_filled),
                            contentDescription = "Info icon",
                            colorFilter = ColorFilter.tint(
                                color = MBThemeProvider.colorScheme.textPrimary,
                            ),
                        )

                        // The disclaimer is the entry's own message, so each tab can show
                        // different wording.
                        MBBodyTextView(
                            text = status.euDataContent[index].disclaimerMessage,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview of the tabbed path, with two entries that are both inactive and have both boxes
 * pre-checked.
 */
@Preview(showBackground = true)
@Composable
fun EuDataActTwoTabsViewPreview() {
    // The status is built by position. Its two EuDataActContent entries make the size check in
    // EuDataActTabsView choose tabs. Both entries set activeStatus false, so each switch shows off
    // and each download button stays disabled.
    val euDataActStatus = EuDataActStatus(
        "EU Data Act",
        listOf(
            "In compliance with the EU Data Act (Regulation (EU) 2023/2854), you have the right to access data generated by your connected products and related services.",
            "For more information about exercising these rights, click here. Please select the connected product for which you wish to access the data or initiate data sharing with a third party.",
        ),
        "Data Download",
        "Click below to download your own product and related service data.",
        "Start Download",
        "No Data Available",
        listOf(
            "No data available for the selected product.",
            "Please select another product to access its data.",
        ),
        listOf(
            EuDataActContent(
                vin = "VINTEST1234567890",
                label = "EQS 580 4MATIC",
                activeStatus = false,
                metadata = EuDataActMetadata(
                    checked = true,
                    label = "Include metadata",
                ),
                termsOfUse = EuDataActTermsOfUse(
                    checked = true,
                    label = "I agree to the terms of use",
                ),
                type = "VEHICLE",
                disclaimerMessage = "The provided data may contain tolerances and inaccuracies or be incomplete. They are designed for defined internal purposes but may be insufficient for certain use cases. Inaccuracies may be intentionally incorporated to meet privacy requirements or caused by technical reasons. Interpreting the data requires specific expertise and knowledge of the respective intended use. The display in the vehicle always takes precedence.",
            ),
            EuDataActContent(
                vin = "VINTEST0987654321",
                label = "A-Class",
                activeStatus = false,
                metadata = EuDataActMetadata(
                    checked = true,
                    label = "Include metadata",
                ),
                termsOfUse = EuDataActTermsOfUse(
                    checked = true,
                    label = "I agree to the terms of use",
                ),
                type = "VEHICLE",
                disclaimerMessage = "The provided data may contain tolerances and inaccuracies or be incomplete. They are designed for defined internal purposes but may be insufficient for certain use cases. Inaccuracies may be intentionally incorporated to meet privacy requirements or caused by technical reasons. Interpreting the data requires specific expertise and knowledge of the respective intended use. The display in the vehicle always takes precedence.",
            ),
        ),
    )
    // The content is wrapped in the design theme so that MBThemeProvider colors resolve. The
    // surrounding Box fills the preview with the background surface color.
    MBUiDesignTheme {
        Box(
            modifier =
                Modifier
                    .background(MBThemeProvider.colorScheme.surfaceBackground)
                    .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only status is passed, so every callback is the default no-op and interactions in
            // the preview have no effect beyond local checkbox state.
            EuDataActTabsView(
                status = euDataActStatus,
            )
        }
    }
}

/**
 * Preview of the single-entry path, which draws the content directly with no tab bar.
 */
@Preview(showBackground = true)
@Composable
fun EuDataActOneTabViewPreview() {
    // A single entry sends EuDataActTabsView to its else branch, so the content uses index 0.
    // activeStatus is true and terms is pre-checked, so isEnabled starts true and only the
    // download state's loading flag can disable the button.
    val euDataActStatus = EuDataActStatus(
        "EU Data Act",
        listOf(
            "In compliance with the EU Data Act (Regulation (EU) 2023/2854), you have the right to access data generated by your connected products and related services.",
            "For more information about exercising these rights, click here. Please select the connected product for which you wish to access the data or initiate data sharing with a third party.",
        ),
        "Data Download",
        "Click below to download your own product and related service data.",
        "Start Download",
        "No Data Available",
        listOf(
            "No data available for the selected product.",
            "Please select another product to access its data.",
        ),
        listOf(
            EuDataActContent(
                vin = "VINTEST1234567890",
                label = "EQS 580 4MATIC",
                activeStatus = true,
                metadata = EuDataActMetadata(
                    checked = true,
                    label = "Include metadata",
                ),
                termsOfUse = EuDataActTermsOfUse(
                    checked = true,
                    label = "I agree to the terms of use",
                ),
                type = "VEHICLE",
                disclaimerMessage = "The provided data may contain tolerances and inaccuracies or be incomplete. They are designed for defined internal purposes but may be insufficient for certain use cases. Inaccuracies may be intentionally incorporated to meet privacy requirements or caused by technical reasons. Interpreting the data requires specific expertise and knowledge of the respective intended use. The display in the vehicle always takes precedence.",
            ),
        ),
    )
    // Uses the same theme and background wrapper as the two-tab preview, so the two layouts can be
    // compared directly.
    MBUiDesignTheme {
        Box(
            modifier =
                Modifier
                    .background(MBThemeProvider.colorScheme.surfaceBackground)
                    .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Again, only status is passed, so all callbacks are no-ops.
            EuDataActTabsView(
                status = euDataActStatus,
            )
        }
    }
}
