/*
 * Builds the notification settings screen. A stateful entry composable gets an activity-scoped
 * view model, re-checks the notification permission on every resume, and passes state and
 * callbacks to a stateless content composable. The content draws loading, error and initialized
 * states inside a scaffold. When initialized, it shows a critical banner if permission is missing,
 * otherwise a warning banner if all categories are off, plus a floating copy of that warning
 * driven by the inline banner's visibility callback, and a card that lists the categories.
 * Snackbar errors are launched once and then cleared through the view model, and a preview renders
 * sample state for each supplied layout direction.
 */
package mercedesbenz.feature.settings.presentation.ui.maincontent

import android.app.Application
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.extensions.isElementVisible
import mercedesbenz.feature.common.utils.findComponentActivity
import mercedesbenz.feature.common.utils.isAtLeastAndroidSdkVersion
import mercedesbenz.feature.settings.R
import mercedesbenz.feature.settings.presentation.data.InfoBannerType
import mercedesbenz.feature.settings.presentation.navigation.LocalNavigation
import mercedesbenz.feature.settings.presentation.navigation.LocalPermissionComposeInteractor
import mercedesbenz.feature.settings.presentation.ui.NotificationSettingsState
import mercedesbenz.feature.settings.presentation.ui.NotificationSettingsViewModel
import mercedesbenz.feature.settings.presentation.ui.NotificationSettingsViewModelFactory
import mercedesbenz.feature.settings.presentation.ui.maincontent.category.CategoryItem
import mercedesbenz.feature.settings.presentation.ui.maincontent.common.ErrorScreenState
import mercedesbenz.feature.settings.presentation.ui.maincontent.common.InfoBanner
import mercedesbenz.feature.settings.presentation.ui.maincontent.common.LoadingScreenState

@Composable
fun NotificationSettingsScreen() {
    // The application context is cast to Application, so the factory gets an object that outlives
    // the activity hosting this composable.
    val application = (LocalContext.current.applicationContext) as Application

    // A new factory object is built on every recomposition, but viewModel() only uses it when the
    // store has no instance yet, so later factories are ignored.
    val notificationSettingsViewModelFactory =
        NotificationSettingsViewModelFactory(context = application)

    val context = LocalContext.current
    // The view model must be scoped to an activity. If findComponentActivity returns null,
    // composition fails here instead of falling back to a shorter-lived owner.
    val activity = context.findComponentActivity() ?: throw IllegalStateException("No ComponentActivity found")

    // Scoping to the activity's ViewModelStore means every caller in that activity shares one
    // instance, and the state survives configuration changes.
    val viewModel = viewModel<NotificationSettingsViewModel>(
        factory = notificationSettingsViewModelFactory,
        viewModelStoreOwner = activity
    )

    // Reading .value subscribes this composable to the StateFlow, so each new state emission
    // recomposes the screen with the latest snapshot.
    val state = viewModel.state.collectAsState().value

    val snackBarHostState: MBSnackBarHostState = viewModel.snackbarHost
    val permissionInteractor = LocalPermissionComposeInteractor.current
    val permissionContext = LocalContext.current
    val navigator = LocalNavigation.current.notificationSettingsNavigator

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: if the owner changes, onDispose removes the old observer
    // before a new one is registered on the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        // Only ON_RESUME on API 33 (TIRAMISU) and above triggers a check. On older versions this
        // observer never pushes a permission status to the view model. Returning from system
        // settings resumes the activity, so a permission granted there is picked up.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && isAtLeastAndroidSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                val permissionGranted = permissionInteractor.arePermissionsGranted(
                    permissionContext,
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)
                )
                viewModel.onUpdatePermissionStatus(permissionGranted)
            }
        }
        // A lifecycle observer added while the owner is already resumed receives the events up to
        // the current state. This includes ON_RESUME, so the permission is also checked on first
        // composition.
        lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer when the effect leaves composition stops it from calling the
            // view model after the screen is gone.
            lifecycle.removeObserver(observer)
        }
    }

    // Banner actions are routed by type. MISSING_PERMISSION opens the system settings, and any
    // other type asks the view model to activate every category.
    NotificationSettingsScreenContent(
        state = state,
        snackBarHostState = snackBarHostState,
        onToggleCategory = { viewModel.toggleCategory(it) },
        onBannerActionClick = { type ->
            if (type == InfoBannerType.MISSING_PERMISSION) navigator.openSystemSettings() else viewModel.activateAllCategories()
        },
        onResetSnackBarData = {
            viewModel.resetSnackBarData()
        },
        dismissErrorDialogAction = {
            navigator.exitComposeActivity()
        }
    )
}

/**
 * Stateless apart from scroll position and the floating-banner flag, so it can be driven by the
 * preview with fixed state and no-op callbacks.
 */
@Composable
internal fun NotificationSettingsScreenContent(
    state: NotificationSettingsState,
    snackBarHostState: MBSnackBarHostState,
    onToggleCategory: (NotificationCategory) -> Unit,
    onBannerActionClick: (InfoBannerType) -> Unit,
    onResetSnackBarData: () -> Unit,
    dismissErrorDialogAction: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val navigator = LocalNavigation.current.notificationSettingsNavigator
    // Written only by the inline warning banner's visibility callback. It decides whether the
    // floating copy may appear on top of the scrolled content.
    var showFloatingBanner by remember { mutableStateOf(false) }

    NotificationSettingsScaffold(
        appBarTitle = stringResource(id = R.string.notification_settings_title),
        actionIcons = listOf(
            MBIconButtonProperties(
                icon = MBIconDefaults.iconResource(
                    R.drawable.ic_legal_toolbar,
                    stringResource(R.string.legal_title)
                ),
                onClick = {
                    navigator.openLegal()
                }
            )
        ),
        snackBarHostState = snackBarHostState,
    ) {
        // The reset is requested during composition. The message is resolved before the effect
        // runs, so the snackbar still has its text after the flag clears.
        if (state.snackbarError) {
            onResetSnackBarData()
            val message = stringResource(
                id = R.string.notification_settings_update_category_error_message
            )

            // The launch goes onto the remembered screen scope rather than running directly in the
            // effect. Once the reset flag removes this branch, the LaunchedEffect is cancelled,
            // but the snackbar coroutine keeps running.
            LaunchedEffect(true) {
                coroutineScope.launch {
                    snackBarHostState.showSnackbar(
                        bodyText = message,
                        icon = MBIconDefaults.iconResource(R.drawable.ic_error, message)
                    )
                }
            }
        }

        // Nothing of the settings body is drawn until the state reports it is initialized. Loading
        // and error overlays below are independent of this flag.
        if (state.initialized) {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .background(colorResource(id = R.color.layer_0))
            ) {
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(all = MBUnit_x4)
                ) {
                    // The missing-permission banner takes priority. The warning banner below is
                    // hidden whenever this one is visible, so at most one inline banner shows at a
                    // time.
                    AnimatedVisibility(
                        visible = state.showMissingPermissionBanner,
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        ShowInfoBanner(
                            type = StatusType.CRITICAL,
                            iconRes = R.drawable.ic_warning,
                            text = stringResource(id = R.string.notification_settings_missing_permission_description),
                            actionText = stringResource(id = R.string.notification_settings_missing_permission_action),
                            onAction = { onBannerActionClick(InfoBannerType.MISSING_PERMISSION) }
                        )
                    }
                    // Example: permission missing and all categories off gives false for this
                    // banner, so only the critical banner appears. With permission granted, the
                    // same state shows this warning.
                    AnimatedVisibility(
                        visible = !state.showMissingPermissionBanner && state.showAllCategoriesDisabledBanner,
                        modifier = Modifier.isElementVisible {
                            // The flag is the inverse of the value reported by isElementVisible.
                            // The floating banner is allowed exactly when this callback last
                            // reported false.
                            showFloatingBanner = !it
                        },
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        ShowInfoBanner(
                            type = StatusType.WARNING,
                            iconRes = R.drawable.ic_info_filled,
                            text = stringResource(id = R.string.notification_settings_all_categories_deactivated_description),
                            actionText = stringResource(id = R.string.notification_settings_all_categories_deactivated_action),
                            onAction = { onBannerActionClick(InfoBannerType.ALL_DEACTIVATED) }
                        )
                    }
                    MBBasicCard(Modifier.padding(bottom = MBUnit_x4)) {
                    }
                    // The category card's inner column adds horizontal and top padding. Each item
                    // row's bottom spacing comes from the divider or spacer added after it.
                    MBBasicCard {
                        Column(
                            Modifier
                                .fillMaxSize()
                                .padding(start = MBUnit_x4, end = MBUnit_x4, top = MBUnit_x2)
                        ) {
                            MBText(
                                text = stringResource(R.string.notification_settings_category_list_headline),
                                style = MBTextStyle.CAPTION,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = MBUnit_x2),
                                color = MBThemeProvider.colorScheme.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // Each category row is disabled while the state blocks interaction.
                            // Toggling first dismisses any visible snackbar so a stale error is
                            // not left beside the new request.
                            state.categories.forEach { category ->
                                CategoryItem(
                                    disabled = state.disableInteraction,
                                    category = category,
                                    onToggle = {
                                        snackBarHostState.dismiss()
                                        onToggleCategory(category)
                                    }
                                )
                                // Dividers separate rows and the last row gets a spacer instead.
                                // With two categories, index 0 is not 1 so a divider follows it,
                                // and index 1 equals size minus one so a spacer follows. An empty
                                // list draws only the headline.
                                if (state.categories.indexOf(category) != state.categories.size - 1) {
                                    MBDivider()
                                } else {
                                    MBSpacer(MBUnit_x2)
                                }
                            }
                        }
                    }
                    MBSpacer(MBUnit_x2)
                }
                // Overlaid at the top centre of the Box, above the scrolling column. It uses the
                // same conditions as the inline warning plus the flag, and fades rather than
                // expanding.
                AnimatedVisibility(
                    visible = showFloatingBanner && !state.showMissingPermissionBanner && state.showAllCategoriesDisabledBanner,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(MBUnit_x2_5)
                ) {
                    InfoBanner(
                        modifier = Modifier.fillMaxWidth(),
                        type = StatusType.WARNING,
                        description = stringResource(
                            id = R.string.notification_settings_all_categories_deactivated_description
                        ),
                        buttonText = stringResource(id = R.string.notification_settings_all_categories_deactivated_action),
                        onClick = {},
                        icon = MBIconDefaults.iconResource(
                            R.drawable.ic_info_filled,
                            stringResource(
                                id = R.string.notification_settings_all_categories_deactivated_description
                            )
                        )
                    )
                }
            }
        }
        // Loading and error are checked separately after the body, so each draws whenever its own
        // flag is set, even with the settings content or the other one showing.
        if (state.generalLoading) LoadingScreenState()
        // The error state receives the scaffold padding and the dismiss action, which the entry
        // composable maps to leaving the activity.
        if (state.generalError) ErrorScreenState(paddingValues = it, dismissErrorDialogAction)
    }
}

/**
 * Wraps InfoBanner with full width and bottom spacing for the inline banners. It reuses the
 * description text as the icon's content description.
 */
@Composable
internal fun ShowInfoBanner(
    type: StatusType,
    iconRes: Int,
    text: String,
    actionText: String,
    onAction: () -> Unit
) {
    InfoBanner(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MBUnit_x4),
        type = type,
        description = text,
        buttonText = actionText,
        onClick = onAction,
        icon = MBIconDefaults.iconResource(iconRes, text)
    )
}

/**
 * Renders the content with two sample categories, one active and one inactive, and the
 * all-disabled banner set. It wraps everything in the design theme under each layout direction the
 * provider supplies.
 */
@ThemePreviews
@Composable
private fun NotificationSettingsScreenPreview(
    @PreviewParameter(LayoutDirectionProvider::class) direction: LayoutDirection
) {
    val notificationSettingsState = NotificationSettingsState(
        initialized = true,
        categories = listOf(
            NotificationCategory(
                categoryType = "UPDATES",
                name = "Updates",
                infoText =
                "Infotext über Kategorie damit User versteht, was unter diese Kategorie fällt" +
                    "Infotext über Kategorie damit User versteht, was unter diese Kategorie fällt",
                isToggleable = true,
                isActive = true
            ),
            NotificationCategory(
                categoryType = "SERVICE",
                name = "Service",
                infoText = "Infotext über Kategorie damit User versteht",
                isToggleable = true,
                isActive = false
            )
        ),
        showAllCategoriesDisabledBanner = true
    )
    // The layout direction is overridden for the whole subtree, so mirrored layouts can be checked
    // without changing the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        MBUiDesignTheme {
            NotificationSettingsScreenContent(
                state = notificationSettingsState,
                snackBarHostState = MBSnackBarHostState(),
                onToggleCategory = { },
                onBannerActionClick = { },
                onResetSnackBarData = { },
                dismissErrorDialogAction = { }
            )
        }
    }
}
