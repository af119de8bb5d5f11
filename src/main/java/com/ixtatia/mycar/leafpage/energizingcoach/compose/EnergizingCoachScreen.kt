/*
 * Renders the energizing coach leaf page from a view model's state and shows a permission dialog
 * when that state asks for one. EnergizingCoachScreen collects the view model state, registers the
 * view model as a lifecycle observer while it is composed, and passes any non-null state to
 * EnergizingCoachView. That view draws a header card with an image, a title and a description,
 * then calls ShowPermissionPopup with the pop-up's close callback if the state carries one. The
 * dialog reports the choice as a Boolean: true for manage access, false for the later button or
 * dismissal. A preview feeds sample states into the view.
 */
package com.ixtatia.mycar.leafpage.energizingcoach.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.koin.androidx.compose.koinViewModel

import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.core.ui.theme.AppTheme as Theme
import com.ixtatia.mycar.leafpage.energizingcoach.EnergizingCoachViewModel
import com.ixtatia.mycar.leafpage.energizingcoach.EnergizingCoachViewState
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.dialogs.CloseIconState
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.Orientation

/**
 * Entry point that wires the view model to the stateless view; isVisible is forwarded to the leaf
 * page as its sub-page flag.
 */
@Composable
fun EnergizingCoachScreen(
    isVisible: Boolean,
    viewModel: EnergizingCoachViewModel = koinViewModel(),
    onCloseClicked: () -> Unit
) {
    // Recomposes on every state the view model emits; the value can be null, and then nothing
    // below is drawn.
    val viewState by viewModel.state.collectAsState()
    val owner = LocalLifecycleOwner.current

    // The view model observes the lifecycle while this screen is in composition
    DisposableEffect(owner) {
        // Keyed on the owner, so if the lifecycle owner changes the observer is removed from the
        // old one before being added to the new one.
        owner.lifecycle.addObserver(viewModel)
        onDispose {
            // Without this removal the view model would keep receiving lifecycle events after the
            // screen leaves composition.
            owner.lifecycle.removeObserver(viewModel)
        }
    }

    // A null state draws no leaf page at all, not even the title bar or close button.
    viewState?.let {
        EnergizingCoachView(
            isVisible = isVisible,
            onCloseClicked = onCloseClicked,
            viewState = it
        )
    }
}

/**
 * Stateless rendering shared by the screen and the preview, so it can be shown with any supplied
 * state.
 */
@Composable
fun EnergizingCoachView(
    isVisible: Boolean,
    onCloseClicked: () -> Unit,
    viewState: EnergizingCoachViewState,
) {
    // Scrolling is turned off because the content is a single card sized to its own content.
    LeafPageView(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(id = R.string.mystar_leafpage_energizing_coach_title),
        isSubLeafPage = isVisible,
        onCloseClick = onCloseClicked,
        isScrollable = false
    ) {
        Box(
            modifier = Modifier.background(color = AppTheme.colors.surfaceVisualArea),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(all = AppTheme.dimensions.paddingDefault),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header image fills the card width, and its height is derived from the 2.9
                // ratio, so a 290dp-wide card gets a 100dp-tall image; Crop fills that box and
                // trims whatever overflows.
                MBBasicCard(
                    modifier = Modifier.wrapContentHeight(),
                    content = {
                        Image(
                            painter = painterResource(id = R.drawable.bg_energizing_coach_header),
                            contentDescription = "Image",
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(2.9f),
                            contentScale = ContentScale.Crop,
                        )

                        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))

                        val horizontalPaddingModifier = Modifier.padding(
                            start = AppTheme.dimensions.paddingDefault,
                            end = AppTheme.dimensions.paddingDefault
                        )

                        Subtitle1(
                            modifier = horizontalPaddingModifier,
                            text = viewState.headerTitle,
                        )
                        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingTiny))
                        Body1(
                            modifier = horizontalPaddingModifier
                                .padding(bottom = AppTheme.dimensions.paddingDefault),
                            text = viewState.headerDescription,
                        )
                    }
                )
            }
        }
        // The dialog stays on screen only while the state holds a permission pop-up, so closing it
        // relies on the callback leading to a state without one.
        viewState.permissionPopUp?.let {
            ShowPermissionPopup(it.dialogCloseEvent)
        }
    }
}

@Composable
fun ShowPermissionPopup(onPopupButtonClicked: (Boolean) -> Unit) {
    // Remembered per callback so the same lambda instance survives recomposition and is rebuilt
    // only when a different callback arrives; dismissing reports false, the same as the later
    // button.
    val onPopupDismiss = remember(onPopupButtonClicked) {
        { onPopupButtonClicked(false) }
    }
    // Buttons are stacked vertically, with the close icon in the top end corner; each button
    // lambda is remembered the same way as the dismiss handler.
    MBDialogBuilder(onDismiss = onPopupDismiss)
        .setHeaderImage(
            headerImage = MBIconDefaults.iconResource(R.drawable.bg_energizing_coach_header_popup_permission)
        )
        .setTitle(stringResource(R.string.mystar_leafpage_energizing_coach_setup_popup_title))
        .setMessage(stringResource(R.string.mystar_leafpage_energizing_coach_setup_popup_text_android))
        .showCloseIcon(CloseIconState.TOP_END)
        .setButtonOrientation(
            orientation = Orientation.VERTICAL
        )
        .setNegativeButton(
            text = stringResource(R.string.mystar_leafpage_energizing_coach_setup_popup_later_button),
            onClick = remember(onPopupButtonClicked) { { onPopupButtonClicked(false) } },
        )
        .setPositiveButton(
            text = stringResource(R.string.mystar_leafpage_energizing_coach_setup_popup_manage_access_button),
            onClick = remember(onPopupButtonClicked) { { onPopupButtonClicked(true) } },
        )
        .Show()
}

/**
 * Draws one preview per sample state from the provider, inside the app theme, with a close handler
 * that does nothing.
 */
@MyStarPreview
@Composable
fun EnergizingCoachScreenProvider(
    @PreviewParameter(EnergizingCoachViewStateProvider::class) state: EnergizingCoachViewState
) {
    Theme {
        EnergizingCoachView(
            viewState = state,
            isVisible = true,
            onCloseClicked = remember { { } }
        )
    }
}
