/*
 * Builds the Compose screen of MainFragment: a themed Scaffold whose top bar, snackbar host and
 * body each receive the fragment, and whose body holds a NavHost with one string route per screen.
 * The NavHostController passed in switches between those routes, beginning at the fragment's
 * startDest. Each route builds a destination object from the fragment plus the values that screen
 * needs (title, controller, ComposeView, teaser list) and calls it with the back stack entry that
 * carries the route's arguments.
 */
package mercedes.privacycenter.ui.main

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

import mercedes.privacycenter.entities.privacypolicy.PrivacyPolicyTeaser
import mercedes.privacycenter.viewmodels.BaseUiState

/**
 * An extension on MainFragment, so each destination can be handed the fragment as
 * this@MainFragmentContent; baseUiState goes on to the top bar as a State object, not as its
 * current value.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun MainFragment.MainFragmentContent(
    onBackPressedDispatcher: OnBackPressedDispatcher,
    baseUiState: State<BaseUiState>,
    navController: NavHostController,
    mainTitle: String,
    view: ComposeView,
    teaserList: List<PrivacyPolicyTeaser>,
) {
    MBUiDesignTheme {
        // Scaffold passes innerPadding sized to its top bar; the Box applies that padding before
        // the background, so both the content and its fill start below the bar, not under it.
        Scaffold(Modifier.fillMaxSize(),
            topBar = { ScaffoldTopBar(this@MainFragmentContent, onBackPressedDispatcher, baseUiState) },
            snackbarHost = { MainSnackbarHost(this@MainFragmentContent)() },
            content = { innerPadding ->

                Box(modifier = Modifier.fillMaxSize()
                    .padding(innerPadding)
                    .background(MBThemeProvider.colorScheme.surfaceBackground),
                    contentAlignment = Alignment.TopStart
                ){
                    // startDest.name has to equal one of the route strings declared below, for
                    // example DOCMS; if the start destination is missing from the graph, NavHost
                    // fails when it builds the graph.
                    NavHost(
                        navController = navController,
                        startDestination = startDest.name,
                    ) {

                        // MAIN calls invoke explicitly with the composable scope and the entry,
                        // while the other routes call invoke inside with(destination); either way,
                        // a new destination object is built each time that route's lambda
                        // recomposes.
                        composable(
                            route = "MAIN",
                            content = { MainNavigationContent(this@MainFragmentContent, mainTitle, navController).invoke(this, it) }
                        )

                        composable(
                            route = "ACCESS_HISTORY",
                            content = { with(AccessHistoryDestination(this@MainFragmentContent, navController)) { invoke(it) } }
                        )

                        composable(
                            route = "EU_DATA_ACT",
                            content = { with(EuDataActDestination(this@MainFragmentContent, navController, view, mainTitle)) { invoke(it) } }
                        )

                        composable(
                            route = "FAQ",
                            content = { with(FaqDestination(this@MainFragmentContent)) { invoke(it) } }
                        )

                        composable(
                            route = "DOCMS",
                            content = { with(MainFragmentDocMsComposable(this@MainFragmentContent, mainTitle, navController, view)) { invoke(it) } }
                        )

                        // Braced path arguments are required segments, so navigating here needs a
                        // full string such as CATEGORY/title/name/variant, with the segments in
                        // this exact order.
                        composable(
                            route = "CATEGORY/{categoryTitle}/{categoryName}/{docVariant}",
                            content = { with(MainFragmentCategoryComposable(this@MainFragmentContent, navController, view, mainTitle)) { invoke(it) } }
                        )

                        composable(
                            route = "TERMS_OF_USE",
                            content = { with(MainFragmentTermsComposable(this@MainFragmentContent, navController, teaserList)) { invoke(it) } }
                        )

                        // Gets the same teaserList as TERMS_OF_USE; teaserId reaches it as a path
                        // segment of the back stack entry.
                        composable(
                            route = "TERMS_OF_USE_INFO/{teaserId}",
                            content = { with(MainFragmentTermsInfoComposable(this@MainFragmentContent, teaserList)) { invoke(it) } }
                        )

                        composable(
                            route = "INFO_PAGE/{categoryName}/{datachoiceId}/{groupTitle}",
                            content = { with(MainFragmentLegalInfoComposable(this@MainFragmentContent)) { invoke(it) } }
                        )

                        // Unlike the other routes, url is a query argument, so the route is
                        // reached as INFO_PAGE_LINK?url=… and a link must be URL-encoded to keep
                        // its own slashes, question marks and ampersands inside the argument.
                        composable(
                            route = "INFO_PAGE_LINK?url={url}",
                            content = { with(LegalInfoDestination(this@MainFragmentContent)) { invoke(it) } }
                        )

                        // Takes the same three segments as CATEGORY plus currentPage; because no
                        // argument types are declared, all four arrive as strings.
                        composable(
                            route = "ECOSYSTEM/{categoryTitle}/{categoryName}/{docVariant}/{currentPage}",
                            content = { with(EcosystemDestination(this@MainFragmentContent)) { invoke(it) } }
                        )
                    }
                }
            })
    }
}
