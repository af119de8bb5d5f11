/*
 * Wraps screen content in a Material 3 Scaffold whose top bar shows the legal title, a back button
 * and a legal icon action. Both buttons delegate to the navigator read from LocalNavigation, so
 * they act on whatever Navigation the nearest provider supplies. The caller's content lambda
 * receives the scaffold's padding values so it can avoid the top bar.
 */
package mercedesbenz.feature.legal.tou.codo.presentation.ui.mainContent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x13
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.tou.codo.presentation.navigation.LocalNavigation

@Composable
fun ToUAgreementsScaffold(content: @Composable (PaddingValues) -> Unit) {
  // Read during composition; the click lambdas below capture this navigator instance.
  val toUAgreementsNavigator = LocalNavigation.current.toUAgreementsNavigator
  Scaffold(
      topBar = {
        MBTopAppBar(
            modifier = Modifier.height(MBUnit_x13),
            titleText = stringResource(id = R.string.legal_title),
            navigationType = NavButtonType.BUTTON_BACK,
            actions =
                listOf(
                    MBIconButtonProperties(
                        icon =
                            MBIconDefaults.iconResource(
                                id = R.drawable.ic_legal_toolbar,
                                contentDescription = stringResource(id = R.string.legal_title)),
                    ) {
                      toUAgreementsNavigator.openLegal()
                    }),
            navigationIconClick = { toUAgreementsNavigator.navigateBack() },
        )
      },
      content = content,
  )
}

/**
 * The preview sets no provider, so it renders empty content with the default LocalNavigation
 * navigator.
 */
@ThemePreviews
@Composable
private fun ToUAgreementsScaffoldPreview() {
  ToUAgreementsScaffold(content = {})
}
