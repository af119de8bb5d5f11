/*
 * Shows a dialog with a scrollable list of six service detail sections above a fixed bottom bar
 * holding one button. onCreateView builds a ComposeView whose content wraps
 * MobiloServiceDetailsView in AppTheme and takes the sub-leaf flag from dialogParams. The close
 * action is routed to animateClose, and the body is a ConstraintLayout that stacks the scroll
 * area, a shadow and the bottom bar. Tapping the button launches a coroutine that passes the
 * current context to the injected view model's onContactAssistanceCenterClick. After the view
 * exists, onViewCreated registers it for swipe-to-close.
 */
package com.ixtatia.mycar.aftersales.ui.screens.mobilo.subpages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.common.DetailsSectionData
import com.ixtatia.mycar.aftersales.ui.screens.common.DetailsSection
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MobiloServiceDetailsScreen : LeafPageDialogFragment() {

    companion object {
        /**
         * Only createNavigationBundle writes this key; newInstance builds its arguments through
         * DialogParams.create instead.
         */
        private const val ARG_SUB_LEAF_PAGE = "isSubLeafPage"
        fun newInstance(isSubLeafPage: Boolean) =
            MobiloServiceDetailsScreen().apply {
                // The sub-leaf flag goes in as the first argument, and the second argument is
                // always true for instances made here.
                arguments = DialogParams.create(isSubLeafPage, true)
            }

        /**
         * The result holds only the sub-leaf flag under the key above. For example,
         * createNavigationBundle(true) gives a bundle whose getBoolean("isSubLeafPage") returns
         * true.
         */
        fun createNavigationBundle(asSubLeafPage: Boolean) = Bundle().apply {
            putBoolean(ARG_SUB_LEAF_PAGE, asSubLeafPage)
        }
    }

    /**
     * Koin resolves the view model on first access, which in this class is the assistance-center
     * click handler.
     */
    private val viewModel: MobiloServiceDetailsViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached, so the view can only be built
        // while it is.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // This scope belongs to the composition, so a contact request still running is
                    // cancelled once this content leaves composition.
                    val coroutineScope = rememberCoroutineScope()
                    val context = LocalContext.current

                    MobiloServiceDetailsView(
                        title = stringResource(id = R.string.mystar_leafpage_mobilo_service_details_title),
                        isSubLeafPage = dialogParams.isSubLeafPage,
                        onContactAssistanceCenter = {
                            coroutineScope.launch {
                                // Runs in the composition's scope, so leaving composition cancels
                                // an unfinished call; the context captured above is passed along.
                                viewModel.onContactAssistanceCenterClick(context)
                            }
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root ComposeView returned by onCreateView is the view registered for swipe-to-close
        // handling.
        setSwipeToCloseView(view)
    }

    @Composable
    fun MobiloServiceDetailsView(
        title: String,
        isSubLeafPage: Boolean,
        onContactAssistanceCenter: () -> Unit,
    ) {
        // The close action runs animateClose rather than dismissing at once. The content lambda
        // supplies the page body below the header that LeafPageView draws.
        LeafPageView(title = title, isSubLeafPage = isSubLeafPage, onCloseClick = { animateClose() }) {
            MobiloServiceDetailsContent(onContactAssistanceCenter)
        }
    }

    @Composable
    fun MobiloServiceDetailsContent(
        onContactAssistanceCenter: () -> Unit,
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // There are three references: the scrolling column, the bottom bar and the shadow
            // between them. The column and the shadow are placed relative to the bar's top edge.
            val (scrollableContent, bottomAppBar, topShadow) = createRefs()

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .background(AppTheme.colors.surface1)
                    .padding(vertical = AppTheme.dimensions.paddingDefault)
                    .constrainAs(scrollableContent) {
                        top.linkTo(parent.top)
                        bottom.linkTo(bottomAppBar.top)
                        // fillToConstraints sets the column's height to exactly the space between
                        // the parent top and the bar's top. The items then scroll inside that
                        // space instead of extending under the bottom bar.
                        height = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The sections always appear in the fixed order given below.
                MobiloServiceDetailsItems()
            }
            // Shadow sits right above the bottom action bar
            BoxInnerShadow(Modifier.constrainAs(topShadow) { bottom.linkTo(bottomAppBar.top) })
            // The bar is pinned to the parent bottom. Its measured height sets where the scroll
            // area and the shadow end.
            MobiloServiceDetailsBottomActions(Modifier.constrainAs(bottomAppBar) { bottom.linkTo(parent.bottom) }, onContactAssistanceCenter)
        }
    }

    @Composable
    fun MobiloServiceDetailsItems() {
        // Each section takes a drawable and two string resource IDs, which DetailsSection renders
        // as an icon, a title and a description.
        DetailsSection(
            detailsSectionData = DetailsSectionData(
                icon = R.drawable.ic_travelling_expenses,
                title = R.string.mystar_leafpage_mobilo_service_details_travelling_expenses_title,
                description = R.string.mystar_leafpage_mobilo_service_details_travelling_expenses_description
            )
        )
        DetailsSection(
            detailsSectionData = DetailsSectionData(
                icon = R.drawable.ic_my_service,
                title = R.string.mystar_leafpage_mobilo_service_details_assistance_title,
                description = R.string.mystar_leafpage_mobilo_service_details_assistance_description
            )
        )
        DetailsSection(
            detailsSectionData = DetailsSectionData(
                icon = R.drawable.ic_taxi,
                title = R.string.mystar_leafpage_mobilo_service_details_transfer_title,
                description = R.string.mystar_leafpage_mobilo_service_details_transfer_description
            )
        )
        DetailsSection(
            detailsSectionData = DetailsSectionData(
                icon = R.drawable.ic_replacement_vehicle,
                title = R.string.mystar_leafpage_mobilo_service_details_replacement_title,
                description = R.string.mystar_leafpage_mobilo_service_details_replacement_description
            )
        )
        DetailsSection(
            detailsSectionData = DetailsSectionData(
                icon = R.drawable.ic_hotel,
                title = R.string.mystar_leafpage_mobilo_service_details_hotel_title,
                description = R.string.mystar_leafpage_mobilo_service_details_hotel_description
            )
        )
        DetailsSection(
            detailsSectionData = DetailsSectionData(
                icon = R.drawable.ic_vehicle_delivery,
                title = R.string.mystar_leafpage_mobilo_service_vehicle_delivery_title,
                description = R.string.mystar_leafpage_mobilo_service_vehicle_delivery_description
            )
        )
    }

    @Composable
    fun MobiloServiceDetailsBottomActions(
        modifier: Modifier = Modifier,
        onContactAssistanceCenter: () -> Unit,
    ) {
        // This scope is separate from the one in onCreateView. The coroutine launched here only
        // invokes the callback, and that callback launches its own coroutine in the outer scope.
        // The view model call therefore runs, and is cancelled, with the outer composition.
        val coroutineScope = rememberCoroutineScope()
        // The shadow, background and padding come before the caller's modifier. The constraint
        // passed in from MobiloServiceDetailsContent is therefore applied last, on top of this
        // styling.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(AppTheme.dimensions.elevation2)
                .background(AppTheme.colors.surface1)
                .padding(AppTheme.dimensions.paddingDefault)
                .then(modifier),
            contentAlignment = Alignment.TopStart
        ) {
            // The button fills the padded width of the bar. Each tap starts a new coroutine, so
            // rapid taps can trigger several contact calls.
            MyStarPrimaryButton(
                text = stringResource(R.string.mystar_leafpage_mobilo_service_details_contact_cac),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    coroutineScope.launch {
                        onContactAssistanceCenter()
                    }
                })
        }
    }

    @MyStarPreview
    @Composable
    fun MobiloPreview() {
        AppTheme {
            // The preview passes a fixed title and a no-op callback, so rendering it never touches
            // the injected view model.
            MobiloServiceDetailsView(
                title = "Service Details",
                isSubLeafPage = true,
                onContactAssistanceCenter = {},
            )
        }
    }
}
