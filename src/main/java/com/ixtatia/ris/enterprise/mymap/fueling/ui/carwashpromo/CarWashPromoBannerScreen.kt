/*
 * Shows a car wash promotion dialog and connects its close and action events to dismissal and
 * navigation. The screen composable takes its state from the view model. Once the ON_CREATE event
 * arrives, it records the opening and observes two boolean flags on the model. A true close flag
 * dismisses the dialog, while a true navigation flag opens the wash and pay leaf page, clears that
 * flag and then dismisses. Drawing is left to a stateless content composable, which the preview
 * fills with callbacks that do nothing.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.carwashpromo

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.DialogContent
import com.ixtatia.sdk.ecommerce.ui.utils.getActivity
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun CarWashPromoBannerScreen(
    dismissAllowingStateLoss: () -> Unit,
    model: CarWashPromoBannerDialogViewModel = koinViewModel(),
    navigator: UiNavigator = koinInject(),
) {
    val carWashPromoState = model.createPromoBannerState()

    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Tying tracking and the observers to ON_CREATE keeps them from being registered again on each
    // recomposition.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        model.trackScreenOpening()

        model.closeDialog.observe(owner) {
            if(it) dismissAllowingStateLoss.invoke()
        }

        model.navigateToWashAndPayFeatures.observe(owner) {
            if(it) {
                // If no activity can be reached from the context, nothing happens and the flag
                // stays true.
                context.getActivity()?.let { activity ->
                    val key = NavigationDestination.WHAT_IS_NEW_WASH_AND_PAY_LEAF_PAGE.destinationString
                    navigator.navigateTo(NavigationParams(key), activity)
                    // The flag is reset before dismissing, so a later delivery of the same value
                    // cannot navigate a second time.
                    model.navigateToWashAndPayFeatures.setValue(false)
                    dismissAllowingStateLoss.invoke()
                }
            }
        }

    }
    CarWashPromoBannerContent(carWashPromoState)
}

@Composable
fun CarWashPromoBannerContent(carWashPromoState: CarWashPromoState) {
    // Both the close and positive buttons only call the lambdas held in the state.
    DialogContent(
        titleRes = carWashPromoState.titleRes,
        showCloseButton = true,
        onCloseClick = carWashPromoState.closeDialog,
        positiveButtonTextRes = carWashPromoState.actionButtonRes,
        positiveButtonClickAction = carWashPromoState.actionButtonClick
    ) {
        Body1(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
            text = stringResource(carWashPromoState.subtitleRes),
            textAlign = TextAlign.Center
        )
    }
}

@MyStarPreview
@Composable
fun CarWashPromoBannerPreview() {
    AppTheme {
        // The two trailing lambdas are empty, so clicks in the preview have no effect.
        CarWashPromoBannerContent(
            CarWashPromoState(
                R.string.fuel_and_pay_wash_promo_tittle,
                R.string.fuel_and_pay_wash_promo_text,
                R.string.fuel_and_pay_wash_promo_button,
                {  },
                {  }
            )
        )
    }
}
