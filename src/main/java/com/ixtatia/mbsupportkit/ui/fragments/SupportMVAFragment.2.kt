package com.ixtatia.mbsupportkit.ui.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.ui.viewmodel.MVAViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

internal class SupportMVAFragment : BottomSheetDialogFragment() {

    private val viewModel by activityViewModels<MVAViewModel>()

    companion object {
        private const val CLOSE_ICON_CONTENT_DESCRIPTION = "MVA Screen Close Icon"
    }

    @Composable
    fun MvaHeader(){

        ConstraintLayout (Modifier.background(MBThemeProvider.colorScheme.surface0
        ).fillMaxWidth()){
            // The close button is pinned to the start edge and centred vertically, while the title
            // is centred on the whole header, so the button does not push it off centre.
            val (closeIcon, textMb) = createRefs()
            IconButton(modifier = Modifier.constrainAs(closeIcon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                onClick = { CloseClick(this@SupportMVAFragment) }){
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = CLOSE_ICON_CONTENT_DESCRIPTION
                )
            }
            MBText(modifier = Modifier.constrainAs(textMb) {
                    centerTo(parent)
                }, text = stringResource(R.string.rssm_navbar_title), style = MBTextStyle.SUBTITLE1)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        return ComposeView(context).apply {

            setContent {
                // Both flags live only as long as this composition and are handed to MvaWebContent
                // to update; a recreated view starts again as not ready and loading.
                val isWebViewReady = remember { mutableStateOf(false) }
                val isLoading = remember { mutableStateOf(true) }

                MBUiDesignTheme{
                    Surface(
                        shape = RoundedCornerShape(topStart = MBUnit_x3, topEnd = MBUnit_x3),
                        color = MBThemeProvider.colorScheme.surface0)
                    {
                        MvaWebContent(this@SupportMVAFragment, isWebViewReady, isLoading)

                    }

                }

            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogRounded)
        // Opening fully expanded and skipping the collapsed state means the sheet never rests at a
        // peek height; dragging it down dismisses it.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.skipCollapsed = true
         // A transparent window background lets the Surface's rounded top corners show instead of
         // the dialog's square default background.
         bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Resizing for the soft keyboard shrinks the sheet so focused inputs in the web content
        // stay visible above it.
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


        return bottomSheetDialog
    }
}
