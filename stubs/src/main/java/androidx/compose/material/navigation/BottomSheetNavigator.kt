/* Replacement: Compose material-navigation is not served; a small working replacement on navigation-compose, with
   only the members that the e-commerce SDK's navigation host uses: a navigator of sheet destinations and the layout
   that shows the top one over the page below it (scrim, sheet at the bottom; a tap on the scrim closes it). */
package androidx.compose.material.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.navigation.FloatingWindow
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.get
import kotlinx.coroutines.flow.MutableStateFlow

/** Navigator of the sheet destinations; the top entry of its back stack is the sheet shown. */
@Navigator.Name("bottomSheet")
class BottomSheetNavigator : Navigator<BottomSheetNavigator.Destination>() {

    internal val attachedState = MutableStateFlow<NavigatorState?>(null)

    /** A sheet's [content], shown over the page below it. */
    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
    ) : NavDestination(navigator), FloatingWindow

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        attachedState.value = state
    }

    override fun createDestination(): Destination = Destination(this) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }
}

@Composable
fun rememberBottomSheetNavigator(): BottomSheetNavigator = remember { BottomSheetNavigator() }

/**
 * Shows [content] and, while [bottomSheetNavigator] has an entry, its top sheet over a [scrimColor] scrim at the
 * bottom of the layout.
 */
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    sheetShape: Shape = RectangleShape,
    sheetBackgroundColor: Color = Color.White,
    scrimColor: Color = Color.Black.copy(alpha = 0.32f),
    content: @Composable () -> Unit
) {
    val state by bottomSheetNavigator.attachedState.collectAsState()
    val backStack by remember(state) { state?.backStack ?: MutableStateFlow(emptyList()) }.collectAsState()
    val saveableStateHolder = rememberSaveableStateHolder()
    Box(modifier) {
        content()
        val top = backStack.lastOrNull()
        if (top != null) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(scrimColor)
                    .clickable { state?.pop(top, false) }
            )
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .clip(sheetShape)
                    .background(sheetBackgroundColor)
            ) {
                top.LocalOwnersProvider(saveableStateHolder) {
                    (top.destination as BottomSheetNavigator.Destination).content(this, top)
                }
            }
        }
    }
}

/** Adds a sheet destination at [route] to the graph. */
fun NavGraphBuilder.bottomSheet(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(backStackEntry: NavBackStackEntry) -> Unit
) {
    addDestination(
        BottomSheetNavigator.Destination(provider[BottomSheetNavigator::class], content).apply {
            this.route = route
            arguments.forEach { (name, argument) -> addArgument(name, argument) }
            deepLinks.forEach { addDeepLink(it) }
        }
    )
}
