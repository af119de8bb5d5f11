/*
 * Runs the two-screen navigation inside the rejection bottom sheet: the main rejection screen and
 * a list of supported documents by country. Each destination writes its route into a remembered
 * state as it composes. A LaunchedEffect keyed on that state then pushes the matching title,
 * navigation icon and click action up to the enclosing sheet through the setter callbacks.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries.UnsupportedDocumentsCountryListRoute
import com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.main.RejectionMainRoute
import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScanScreenState
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.CountriesResult
import java.util.Locale
import com.branovex.mbuidesignkit.R as DesignR

@Composable
fun RejectionNavHost(
    supportedCountriesResult: CountriesResult,
    locale: Locale,
    rejectionState: ScanScreenState.Rejection,
    setBottomSheetTitle: (title: String) -> Unit,
    setNavButtonIconResource: (iconResource: Int) -> Unit,
    setNavButtonOnClick: (onClickAction: () -> Unit) -> Unit,
    retryRejected: () -> Unit,
    modifier: Modifier = Modifier
) {
    val navController = rememberNavController()
    // Mirrors the top of the back stack so the effect below can react to screen changes. It starts
    // at Main to match startDestination, so the first effect run configures the sheet for the main
    // screen.
    val currentScreen = remember { mutableStateOf<RejectionScreen>(RejectionScreen.Main) }

    NavHost(
        navController = navController,
        startDestination = RejectionScreen.Main,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        composable<RejectionScreen.Main> { navBackStackEntry ->
            currentScreen.value = navBackStackEntry.toRoute<RejectionScreen.Main>()

            // The main screen gets setBottomSheetTitle itself, so it is responsible for restoring
            // its own title after a return from the country list.
            RejectionMainRoute(
                rejectionState = rejectionState,
                retryRejected = retryRejected,
                setBottomSheetTitle = setBottomSheetTitle,
                onSupportedDocumentsClicked = {
                    navController.navigate(RejectionScreen.CountrySelection)
                }
            )
        }

        composable<RejectionScreen.CountrySelection> { navBackStackEntry ->
            currentScreen.value = navBackStackEntry.toRoute<RejectionScreen.CountrySelection>()

            UnsupportedDocumentsCountryListRoute(
                countriesToDocumentsMap = supportedCountriesResult.countriesToDocumentsMap,
                locale = locale
            )
        }
    }

    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine.
    val selectCountryTitle = stringResource(R.string.verification_document_type)

    LaunchedEffect(currentScreen.value) {
        // Only the country list title is set here; on Main the title is left to
        // RejectionMainRoute.
        if (currentScreen.value is RejectionScreen.CountrySelection) {
            // Update bottom sheet title
            setBottomSheetTitle(selectCountryTitle)
        }

        // Update bottom sheet navigation button
        val navButtonIconResource = if (currentScreen.value is RejectionScreen.Main) {
            DesignR.drawable.ic_close
        } else {
            DesignR.drawable.ic_arrow_back_automirrored
        }
        // Popping the back stack recomposes Main, which writes Main into currentScreen and reruns
        // this effect. That restores the close icon and the retryRejected action.
        val navButtonOnClickAction: () -> Unit = if (currentScreen.value is RejectionScreen.Main) {
            retryRejected
        } else {
            { navController.popBackStack() }
        }
        setNavButtonIconResource(navButtonIconResource)
        setNavButtonOnClick(navButtonOnClickAction)
    }
}
