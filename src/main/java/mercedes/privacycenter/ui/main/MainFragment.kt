/*
 * Hosts the privacy center screen as a Compose UI inside a fragment, with its view models and SDK
 * provider resolved through Koin. onCreateView builds a ComposeView that collects the view models'
 * state flows and passes the derived values to MainFragmentContent inside a Koin context.
 * onViewCreated then starts the PDF state observation and the connection-state collection, both
 * tied to this view's lifetime. openActivity is the exit point for links: it opens either the
 * garage screen or a FragmentHostActivity.
 */
package mercedes.privacycenter.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import mercedes.privacycenter.config.RisSdkProvider
import mercedes.privacycenter.di.KoinComponentInitializer
import mercedes.privacycenter.di.KoinInitializer
import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.main.MainData
import mercedes.privacycenter.entities.main.Navigation
import mercedes.privacycenter.interactor.pdf.PdfFileStateObserver
import mercedes.privacycenter.ui.helper.PrivacyCenterTextProvider
import mercedes.privacycenter.viewmodels.AccessHistoryViewModel
import mercedes.privacycenter.viewmodels.BaseViewModel
import mercedes.privacycenter.viewmodels.EuDataActViewModel
import mercedes.privacycenter.viewmodels.MainDataViewModel
import mercedes.privacycenter.viewmodels.PdfLoaderViewModel
import mercedes.privacycenter.viewmodels.PrivacyPolicyViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.KoinContext

/**
 * This file represents the privacy center.
 */
internal class MainFragment(internal val startDest: Navigation = Navigation.MAIN) : Fragment(), KoinComponentInitializer {
    /**
     * Koin's viewModel delegates resolve lazily on first access and stay scoped to this fragment;
     * the internal ones are read by helper classes such as MainNavigationContent and
     * MainSnackbarHost through the fragment.
     */
    internal val baseViewModel by viewModel<BaseViewModel>()
    internal val mainDataViewModel by viewModel<MainDataViewModel>()
    private val privacyPolicyViewModel by viewModel<PrivacyPolicyViewModel>()
    internal val pdfLoaderViewModel by viewModel<PdfLoaderViewModel>()
    internal val accessHistoryViewModel by viewModel<AccessHistoryViewModel>()
    internal val euDataActViewModel by viewModel<EuDataActViewModel>()
    /**
     * Resolved lazily by Koin, so it is only looked up the first time openActivity takes the
     * garage branch.
     */
    private val risSdkProvider by inject<RisSdkProvider>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view starts this observation again with the
        // same fragment-scoped view models.
        with(PdfFileStateObserver) { observePdfFileState(baseViewModel, pdfLoaderViewModel) }

        observeInternetConnection()
    }

    private fun observeInternetConnection() {
        // The view lifecycle scope follows the fragment's view, so this collection keeps running
        // until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each state emission is handed to a new InternetConnectionCollector that holds this
            // fragment; a recreated view creates its own collector.
            mainDataViewModel.state.collect(InternetConnectionCollector(this@MainFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The returned ComposeView has no parent yet, so its rootView is the ComposeView itself.
        return ComposeView(requireContext()).apply {
            setContent {
                // This is null when no dispatcher owner is provided to the composition; the call
                // below then falls back to the activity's dispatcher.
                val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                val navController = rememberNavController()

                val pdfDocument by privacyPolicyViewModel.privacyPolicyTeaserList.collectAsState()
                // The State object itself is passed on, not its value, so reading it is left to
                // MainFragmentContent.
                val privacyCenterPreview = baseViewModel.uiState.collectAsState()
                val state by mainDataViewModel.state.collectAsState()
                // Null from toData() or a missing payload yields null here, and the text provider
                // then receives null commonData.
                val mainDataState = (state.toData() as NetworkData<MainData>?)?.networkData

                val privacyCenterText = PrivacyCenterTextProvider.getPrivacyCenterText(mainDataState?.commonData)
                KoinContext(KoinInitializer.koinApp.koin) {
                    MainFragmentContent(
                        onBackPressedDispatcher = backDispatcher ?: requireActivity().onBackPressedDispatcher,
                        baseUiState = privacyCenterPreview,
                        navController = navController,
                        mainTitle = privacyCenterText,
                        view = this,
                        teaserList = pdfDocument.orEmpty(),
                    )
                }
            }
        }.rootView
    }

    /**
     * A link containing "fin=", for example "...?fin=123", opens the garage activity and ignores
     * mainTitle; any other link is passed to FragmentHostActivity as the "link" and "title"
     * extras.
     */
    internal fun openActivity(context: Context, mainTitle: String, link: String) {
        if (link.contains("fin=")) {
            risSdkProvider.startGarageActivity(context)
        } else {
            val intent = Intent(context, FragmentHostActivity::class.java).apply {
                putExtra("link", link)
                putExtra("title", mainTitle)
            }
            context.startActivity(intent)
        }
    }
}
