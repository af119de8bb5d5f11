/*
 * Shows a dialog-fragment leaf page that holds a scrollable Compose layout of three information
 * sections, two of which end in tappable rows. The dealer row asks the view model for the
 * vehicle's service dealer. If there is a dealer with a merchant, a dealer bottom sheet opens in
 * the child fragment manager. If there is no dealer, a lazily built popup offers to open the
 * garage. The read-more row navigates to the web view screen and tracks HowToUseSelected, and
 * closing runs animateClose. The composables are stateless and receive every action as a callback
 * from the fragment.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.navigation.LeafPageNavigator
import mercedesbenz.feature.garage.dealer.dealeraction.DealerActionBottomSheetDialogFragment
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.view.UICommandNavigator
import org.koin.android.ext.android.inject
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Headline5Serif
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Its collaborators come from Koin, and it is created through newInstance so that its dialog
 * arguments are set.
 */
class NacsReadMoreScreen : LeafPageDialogFragment() {
    /**
     * Both injected fields are resolved lazily on first access, not at construction.
     */
    private val navigator: UICommandNavigator by inject()
    private val viewModel: NacsReadMoreViewModel by inject()
    /**
     * The popup is built once, on first use, and then reused. This single instance is what makes
     * the isVisible check in the dealer callback meaningful, and getString here requires the
     * fragment to be attached when the popup is first touched.
     */
    private val noDealerRecordPopUp: MBDialogFragment by lazy {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mycar_leafpage_general_infopopup_title))
            withMessage(getString(R.string.mystar_leafpage_service_no_dealership_popup_body))
            withNegativeButton(getString(R.string.mystar_generic_cancel))
            withPositiveButton(getString(R.string.mystar_leafpage_service_no_dealership_popup_positive_button)) {
                // The dialog stack is cleared for the hosting activity before the garage
                // navigation is issued, with this fragment as the navigation origin.
                LeafPageNavigator.clearDialogStack(activity)
                navigator.navigate(Command.Navigation.OpenGarage, this@NacsReadMoreScreen)
            }
        }.build().apply { isCancelable = true }
    }

    /**
     * The returned view is a ComposeView whose content is themed by AppTheme, and all click
     * handling flows back into this fragment through the lambdas below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    NacsReadMoreContent(
                        title = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq_title),
                        isVisible = true,
                        onReachOutPreferredDealer = {
                            val dealer = viewModel.vehicleServiceDealer()
                            if (dealer != null) {
                                // The destructuring relies on the dealer value providing
                                // component1 and component2. The first becomes the fin/vin string
                                // and the second is an object that exposes merchant.
                                val (finOrVin, vehicleServiceAppointment) = dealer
                                // If there is a dealer but its merchant is null, nothing is shown:
                                // neither the bottom sheet nor the no-dealer popup appears.
                                vehicleServiceAppointment.merchant?.run {
                                    showDealerSchedulerDialog(this, finOrVin)
                                }
                            } else noDealerRecordPopUp.run {
                                // While the reused popup is already visible, the call to show it
                                // again is skipped, so repeated taps do not add the same fragment
                                // twice. After it is dismissed, it can be shown again.
                                if (this.isVisible.not()) {
                                    show(parentFragmentManager, null)
                                }
                            }
                        },
                        onReadMore = {
                            navigator.navigate(Command.Navigation.LeafPage.NacsWebViewScreen, this@NacsReadMoreScreen)
                            NacsEvent.HowToUseSelected().trackEvent()
                        },
                        onClick = {
                            animateClose()
                        },
                    )
                }
            }
        }
    }

    /**
     * The bottom sheet is built for the given merchant and fin/vin and styled with LeafPageStyle.
     * It is shown in the child fragment manager, so it belongs to this screen, and it reuses this
     * screen's TAG.
     */
    private fun showDealerSchedulerDialog(merchant: Merchant, finOrVin: String) {
        DealerActionBottomSheetDialogFragment.Builder(merchant)
            .apply { withFinOrVin(finOrVin) }
            .build()
            .apply { setStyle(DialogFragment.STYLE_NORMAL, R.style.LeafPageStyle) }
            .show(childFragmentManager, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swipe-to-close is attached to the root ComposeView only after the base class has handled
        // view creation.
        setSwipeToCloseView(view)
    }

    companion object {
        private const val PACKAGE = "com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery"
        /**
         * The tag is the package name followed by the class name, and it also serves as the tag of
         * the dealer bottom sheet.
         */
        const val TAG = "$PACKAGE.NacsReadMoreScreen"

        /**
         * isSubLeafPage defaults to true and is stored in the fragment arguments through
         * DialogParams.
         */
        fun newInstance(isSubLeafPage: Boolean = true) = NacsReadMoreScreen().apply {
            arguments = DialogParams.create(isSubLeafPage)
        }
    }
}

/**
 * Holds no state. isVisible is forwarded as LeafPageView's showContent, and onClick is used only
 * for the close button.
 */
@Composable
fun NacsReadMoreContent(
    title: String,
    isVisible: Boolean,
    onReachOutPreferredDealer: () -> Unit,
    onReadMore: () -> Unit,
    onClick: () -> Unit
) {
    LeafPageView(
        title = title,
        showContent = isVisible,
        onCloseClick = { onClick() },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(color = AppTheme.colors.surface1),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header image is decorative: with a null contentDescription it is skipped by
                // accessibility services. It is cropped to fill the full width at
                // Dimensions.imageHeightBig.
                Image(
                    painter = painterResource(id = R.drawable.nacs_mercedes_charge),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Dimensions.imageHeightBig),
                    contentScale = ContentScale.Crop
                )
                // Both action callbacks are passed through unchanged to the sections that own the
                // tappable rows.
                NacsReadMoreDetailsContent(
                    onReachOutPreferredDealer = onReachOutPreferredDealer,
                    onReadMore = onReadMore
                )
            }
        }
    )
}

@Composable
private fun NacsReadMoreDetailsContent(
    onReachOutPreferredDealer: () -> Unit,
    onReadMore: () -> Unit
) {
    // Horizontal padding is applied here, so the sections below are inset while the header image
    // above stays full width.
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimensions.paddingDefault)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Headline5Serif(
            text = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq1_title),
            modifier = Modifier.padding(
                top = Dimensions.sectionPaddingBig,
                bottom = Dimensions.sectionPaddingLarge
            )
        )
        // The sections appear in a fixed order: information, then the dealer contact row, then the
        // how-to-use row.
        NacsInfoSection()
        NacsPurchaseSection(onClick = onReachOutPreferredDealer)
        NacsHowToUseSection(onClick = onReadMore)
    }
}

@Composable
private fun NacsHowToUseSection(onClick: () -> Unit) {
    // Like the other section images, this one is decorative and cropped to
    // Dimensions.imageHeightLarge.
    Image(
        painter = painterResource(id = R.drawable.nacs_how_to_use),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimensions.imageHeightLarge),
        contentScale = ContentScale.Crop
    )
    Subtitle1(
        text = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq4_title),
        modifier = Modifier.padding(
            top = AppTheme.dimensions.paddingDefault,
            bottom = AppTheme.dimensions.paddingSmall
        ),
    )
    Body1(stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq4_subtitle),)
    // The whole full-width row is clickable, not just the icon or the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.paddingDefault)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_info_filled),
            contentDescription = null,
            modifier = Modifier.padding(end = AppTheme.dimensions.paddingSmall),
            tint = AppTheme.colors.accentPrimary
        )
        Subtitle2(
            text = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq4_action),
            color = AppTheme.colors.textAccentPrimary
        )
    }
}

@Composable
private fun NacsPurchaseSection(onClick: () -> Unit) {
    // The top padding separates this image from the end of the information section, which has no
    // bottom padding of its own.
    Image(
        painter = painterResource(id = R.drawable.nacs_customer_support),
        contentDescription = null,
        modifier = Modifier
            .padding(
                top = Dimensions.sectionPaddingLarge,
            )
            .fillMaxWidth()
            .height(Dimensions.imageHeightLarge),
        contentScale = ContentScale.Crop
    )
    Subtitle1(
        text = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq3_title),
        modifier = Modifier.padding(
            top = AppTheme.dimensions.paddingDefault,
            bottom = AppTheme.dimensions.paddingSmall
        ),
    )
    Body1(stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq3_subtitle))
    // The bottom sectionPaddingLarge leaves space before the how-to-use image, which has no top
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensions.paddingDefault, bottom = Dimensions.sectionPaddingLarge)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_info_filled),
            contentDescription = null,
            modifier = Modifier.padding(end = AppTheme.dimensions.paddingSmall),
            tint = AppTheme.colors.accentPrimary
        )
        Subtitle2(
            text = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq3_action),
            color = AppTheme.colors.textAccentPrimary
        )
    }
}

@Composable
private fun NacsInfoSection() {
    // This section has no action row and ends with its body text.
    Image(
        painter = painterResource(id = R.drawable.nacs_adapters),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimensions.imageHeightLarge),
        contentScale = ContentScale.Crop
    )
    Subtitle1(
        text = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq2_title),
        modifier = Modifier.padding(
            top = AppTheme.dimensions.paddingDefault,
            bottom = AppTheme.dimensions.paddingSmall
        ),
    )
    Body1(stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq2_subtitle))
}

/**
 * The preview uses a different title string from the real screen and empty callbacks, so taps in
 * the preview do nothing.
 */
@MyStarPreview
@Composable
private fun NacsReadMoreScreenPreview() {
    AppTheme {
        NacsReadMoreContent(
            title = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_title),
            isVisible = true,
            onReachOutPreferredDealer = { },
            onReadMore = {},
            onClick = {}
        )
    }
}
