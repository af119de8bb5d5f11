/*
 * Hosts a Compose screen inside a Fragment by returning a ComposeView whose themed content is a
 * Scaffold with a top app bar, an optional floating action button and a body that subclasses
 * supply. The bar's title, navigation type and navigation click come from overridable members, and
 * its single action opens the legal activity. Both view models are activity-scoped, so fragments
 * in the same activity share them.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.ui.viewmodel.MVAViewModel
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportBaseViewModel
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportBaseViewModelFactory
import com.ixtatia.mbsupportkit.utils.getLegalDrawableIcon
import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import mercedesbenz.feature.common.menu.ComposeMenuFragmentWithToolbar
import mercedesbenz.feature.legal.legal.MBLegalActivity

/**
 * This class has the base functionality for all FAQ based fragments when using Jetpack
 * Compose. It contains the boilerplate code for the common UI elements like Scaffold.
 * Subclasses should implement the [FragmentContent] composable function to provide their own internal content/UI.
 */
abstract class FaqBaseFragment : Fragment(), ComposeMenuFragmentWithToolbar {

    /**
     * Lazy so that requireActivity() runs only on first use, once the fragment is attached;
     * touching sharedViewModel earlier would throw IllegalStateException.
     */
    private val factory by lazy {
        SupportBaseViewModelFactory(
            requireActivity().application,
            MBSupportKit.userInformationService()
        )
    }

    // Activity-scoped, created through the module's own factory
    internal val sharedViewModel: SupportBaseViewModel by activityViewModels { factory }

    /**
     * Uses the default factory, unlike sharedViewModel, so MVAViewModel needs no custom
     * constructor arguments.
     */
    val viewModel: MVAViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView's context is passed to BaseFAQScreen and later used to start the legal
        // activity.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            MBUiDesignTheme {
                BaseFAQScreen(context = composeView.context)
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The locale check runs only when the feature provider enables this FAQ source, and runs
        // again on each view recreation.
        if (MBSupportKit.featureProvider().showStrapiFaq()) {
            sharedViewModel.checkDeviceLocaleMatchesUserLocale()
        }
    }

    @Composable
    private fun BaseFAQScreen(context: Context) {
        Scaffold(
            topBar = {
                MBTopAppBar(
                    titleText = getTopBarTitle(),
                    navigationType = getNavigationType(),
                    actions = listOf(
                        MBIconButtonProperties(
                            icon = getLegalDrawableIcon(),
                            onClick = {
                                MBLegalActivity.start(context)
                            }
                        )
                    ),
                    navigationIconClick = { onNavigationIconClick() }
                )
            },
            floatingActionButton = {
                GetFloatingActionIcon()
            },
            content = { innerPadding ->
                FragmentContent(innerPadding)
            }
        )
    }

    /**
     * Receives the Scaffold's inner padding so subclass content can stay clear of the top bar.
     */
    @Composable
    internal abstract fun FragmentContent(innerPadding: PaddingValues)

    /**
     * The default draws nothing, so the Scaffold shows no floating action button.
     */
    @Composable
    open fun GetFloatingActionIcon() {
        // override to display a floating action button
    }

    @Composable
    open fun getTopBarTitle(): String = stringResource(R.string.rssm_navbar_title)
    open fun getNavigationType(): NavButtonType = NavButtonType.BUTTON_BACK

    abstract fun onNavigationIconClick()
}
