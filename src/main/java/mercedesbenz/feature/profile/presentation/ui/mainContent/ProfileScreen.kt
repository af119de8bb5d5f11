/*
 * Connects ProfileViewModel to Compose and renders the profile page from its state. ProfileScreen
 * loads the items once, navigates out when the model emits a logout event, and asks for inbox data
 * on each resume. It then passes the current state and two callbacks to ProfileScreenContent.
 * ProfileScreenContent only reads the navigator from a composition local and keeps its dialog,
 * scroll and snackbar state locally, so the preview can drive it with a hand-built ProfileState.
 */
package mercedesbenz.feature.profile.presentation.ui.mainContent

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryTextButton
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinnerSize
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import kotlinx.coroutines.flow.collectLatest
import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.extensions.getPackageInfoSafe
import mercedesbenz.feature.profile.R
import mercedesbenz.feature.profile.presentation.data.CardItemContentData
import mercedesbenz.feature.profile.presentation.navigation.LocalNavigation
import mercedesbenz.feature.profile.presentation.navigation.LocalProfileNavArgs
import mercedesbenz.feature.profile.presentation.ui.ProfileState
import mercedesbenz.feature.profile.presentation.ui.ProfileViewModel
import mercedesbenz.feature.profile.presentation.ui.ProfileViewModelFactory

@Composable
fun ProfileScreen(
    model:ProfileViewModel = viewModel(
        factory = ProfileViewModelFactory()
    )
) {
    val context = LocalContext.current
    val state = model.state.value
    val args = LocalProfileNavArgs.current
    val profileNavigator = LocalNavigation.current.profileNavigator
    // The constant key means recomposition never restarts this effect, so initItems runs once each
    // time the screen enters composition, and again if it leaves and re-enters.
    LaunchedEffect(key1 = true) {
        model.initItems(context, args)
    }
    LaunchedEffect(Unit) {
        // collectLatest cancels a still-running handler when a newer event arrives; any value
        // other than true is ignored, so only a true emission reaches the navigator.
        model.logoutEvent.collectLatest {
            if (it == true) profileNavigator.logout()
        }
    }

    // Observe screen resume/refresh
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed by the owner, so if the owner changes the observer is removed from the old lifecycle
    // and added to the new one. With the standard LifecycleRegistry, an observer added while
    // already resumed is sent ON_RESUME at once, so inbox data is also requested on first display,
    // alongside initItems.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                model.getInboxData(context)
            }
        }
        lifecycle.addObserver(observer)
        // Without the removal the observer would stay registered after the screen leaves
        // composition and keep calling the model on later resumes.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // The soft-update close callback sends the installed app's version code as a string, for
    // example a long version code of 1234 becomes "1234".
    ProfileScreenContent(
        state = state,
        onCloseSoftUpdate = {
            model.onCloseSoftUpdate(
                context.packageManager.getPackageInfoSafe(context.packageName, 0L).longVersionCode.toString()
            )
        },
        onLogout = {
            model.logout()
        }
    )
}

/**
 * Stateless toward the view model, with all data coming from state and all model actions going
 * through the two callbacks. The scroll position, dialog flag and snackbar host are held with
 * remember, so they survive recomposition but not a configuration change.
 */
@Composable
internal fun ProfileScreenContent(
    state: ProfileState,
    onCloseSoftUpdate: () -> Unit,
    onLogout: () -> Unit,
) {
    val profileNavigator = LocalNavigation.current.profileNavigator

    val scrollState = rememberScrollState()
    var showDialog by remember { mutableStateOf(false) }
    val snackBarHostState = remember {
        MBSnackBarHostState()
    }

    ProfileScaffold(
        appBarTitle = stringResource(id = R.string.user_account_title),
        actionIcons = listOf(
            MBIconButtonProperties(
                icon = MBIconDefaults.iconResource(
                    id = R.drawable.ic_edit,
                    contentDescription = stringResource(R.string.profile_page_content_description_edit_profile)
                ),
                onClick = {
                    profileNavigator.openLegacyProfile()
                }
            )
        ),
        snackBarHostState = snackBarHostState,
        content = { innerPadding ->
            Box(
                Modifier
                    .background(
                        color = colorResource(id = R.color.layer_0)
                    )
                    .padding(innerPadding)
                    .fillMaxSize()
                    .semantics {
                        // Applies to this subtree, exposing Compose test tags as resource ids to
                        // UI-automation tooling.
                        testTagsAsResourceId = true
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The whole scrollable column, including the profile card and the logout button,
                // appears only once grid cards exist; until then the box shows only the spinner or
                // error snackbar.
                if (state.gridCardsData.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .background(
                                color = colorResource(id = R.color.layer_0)
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ProfileCard(
                            name = state.userName,
                            contactData = state.contactInformation,
                            profilePicture = state.profilePicture,
                            onClick = {
                                profileNavigator.openLegacyProfile()
                            }
                        )
                        // The let skips the card entirely when there is no soft-update data; when
                        // data is present, showCard decides whether the card is shown, and
                        // toggling it animates the card in or out rather than removing it
                        // abruptly.
                        state.softUpdateContentData?.let {
                            AnimatedVisibility(visible = state.softUpdateContentData.showCard) {
                                SoftUpdateItem(
                                    softUpdateContentData = state.softUpdateContentData,
                                    onCloseClicked = {
                                        onCloseSoftUpdate.invoke()
                                    }
                                )
                            }
                        }
                        // The grid and list sections each take their own list from state, so
                        // either can change without touching the other.
                        CardsGridItem(
                            cardItems = state.gridCardsData
                        )

                        ListCardItem(
                            cardItems = state.listCardsData
                        )
                        // Pressing the button only raises the confirmation dialog; the model's
                        // logout runs only from the dialog's positive button.
                        MBSecondaryTextButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = MBUnit_x4,
                                    top = 0.dp,
                                    end = MBUnit_x4,
                                    bottom = MBUnit_x4
                                ),
                            text = stringResource(R.string.profile_logout_button),
                            icon = MBIconDefaults.iconResource(
                                id = R.drawable.ic_quit,
                                contentDescription = stringResource(R.string.profile_logout_button)
                            ),
                            onClick = { showDialog = true }
                        )
                    }
                }

                if (showDialog) {
                    // The builder runs on every recomposition while the flag is true. Both buttons
                    // clear the flag first, so the dialog closes before onLogout starts.
                    // Navigation then waits for the model's logoutEvent collected in
                    // ProfileScreen.
                    MBDialogBuilder {}.setTitle(
                        title = stringResource(R.string.profile_logout_title)
                    ).setMessage(
                        message = stringResource(R.string.profile_logout_message)
                    ).setPositiveButton(
                        text = stringResource(R.string.general_yes),
                        onClick = {
                            showDialog = false
                            onLogout()
                        }
                    ).setNegativeButton(
                        text = stringResource(R.string.general_no),
                        onClick = {
                            showDialog = false
                        }
                    ).Show()
                }

                // The effect starts when error becomes non-blank and is cancelled when it turns
                // blank. Because its key is constant, it is not restarted while error stays
                // non-blank.
                if (state.error.isNotBlank()) {
                    // Show error here...
                    LaunchedEffect(key1 = true) {
                        snackBarHostState.showSnackbar(
                            bodyText = state.error
                        )
                    }
                }
                // Declared last in the Box, so the spinner draws on top of the content and the
                // dialog, centered in the padded area.
                if (state.isLoading) {
                    MBSpinner(
                        modifier = Modifier.align(Alignment.Center),
                        size = MBSpinnerSize.Large
                    )
                }
            }
        }
    )
}

/**
 * Rendered once per layout direction supplied by LayoutDirectionProvider, so both left-to-right
 * and right-to-left layouts can be checked.
 */
@ThemePreviews
@Composable
private fun ProfileScreenPreview(
    @PreviewParameter(LayoutDirectionProvider::class) layoutDirection: LayoutDirection,
) {
    val ctx = LocalContext.current
    // The non-null assertion makes the preview fail to render if this drawable cannot be resolved
    // from the current theme.
    val annoDrawable = ResourcesCompat.getDrawable(
        ctx.resources,
        R.drawable.ic_android_head,
        ctx.theme
    )!!
    val profileImage = ResourcesCompat.getDrawable(
        ctx.resources,
        R.drawable.ic_profile,
        ctx.theme
    )!!
    // The badgeCount values of 5, 0 and none cover the badge cases, while the long first text
    // exercises truncation; the same four cards feed both the grid and the list.
    val cards = arrayOf(
        CardItemContentData(
            text = "It is a really long sentence to test the ellipsis logic",
            drawable = annoDrawable,
            positionIndex = 1f,
            onClick = { _, _ -> },
            badgeCount = 5
        ),
        CardItemContentData(
            text = "Some Text",
            drawable = profileImage,
            positionIndex = 1f,
            onClick = { _, _ -> }
        ),
        CardItemContentData(
            text = "Example Text",
            drawable = annoDrawable,
            positionIndex = 1f,
            onClick = { _, _ -> },
            badgeCount = 0
        ),
        CardItemContentData(
            text = "Text",
            drawable = profileImage,
            positionIndex = 1f,
            onClick = { _, _ -> }
        )
    ).toList()
    // Only the fields the layout needs are set; grid data is non-empty so the scrollable column is
    // shown.
    val state = ProfileState(
        userName = "Max Muster",
        contactInformation = "max.muster@mail.example",
        gridCardsData = cards,
        listCardsData = cards
    )
    // Overrides the ambient layout direction for everything inside, so mirroring of the scaffold,
    // cards and button padding is previewed as well.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        MBUiDesignTheme {
            ProfileScreenContent(
                state = state,
                onCloseSoftUpdate = {},
                onLogout = {}
            )
        }
    }
}
