package com.ixtatia.mbsupportkit.ui.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.model.MVAUserCustomData
import com.ixtatia.mbsupportkit.ui.viewmodel.MVAViewModel

/**
 * fun sendWidgetKetToWebView receives the web view and widget key
 * and pass widget key to web view
 * @param widgetKey the MVA widget key
 * @param webView  the web view to be updated
 */
fun sendWidgetKetToWebView(widgetKey: String, webView: WebView) {
    // The key is placed inside a single-quoted JavaScript literal. The callback receives the
    // script result as JSON text.
    webView.evaluateJavascript("setWidgetKey('${widgetKey}');")
    { customData ->
        MBLoggerKit.d("MVA Widget Key Send to WebView: $customData",
            tag = "rssm"
        )
    }
}

/**
 * Backslashes are escaped before quotes, or the backslash added for each quote would be doubled.
 * Example: O'Brien becomes O\'Brien.
 */
fun sendUserToWebView(viewModel: MVAViewModel, userData: User?, webView: WebView) {
    // Send user contact info, escaped for a single-quoted JavaScript string
    val fullName = getFullName(userData).replace("\\", "\\\\").replace("'", "\\'")
    // A null email is sent as an empty value.
    val email = userData?.email?.replace("\\", "\\\\")?.replace("'", "\\'") ?: ""
    webView.evaluateJavascript( "setContactInfo('${fullName}', '${email}');") { data ->
        MBLoggerKit.d("Send Contact info to MVA: $data", tag = "rssm")
    }

    // Send user custom data
    webView.evaluateJavascript("setCustomData('${generateUserDataJson(userData, viewModel)}');") { data ->
        MBLoggerKit.d("Send CustomData info to MVA: $data", tag = "rssm")
    }
}

/**
 * Extracts the full name from the user object
 * @param userData object that contains user related information
 * @return full name of type [String]
 */
fun getFullName(userData: User?): String {
    // A blank last name gives the first name alone, or "" without a user. Example: Ann and Lee
    // give "Ann Lee".
    return if (userData?.lastName.isNullOrBlank()) {
        userData?.firstName ?: ""
    } else {
        "${userData?.firstName} ${userData?.lastName}"
    }
}

/**
 * Converts the User object and the vehicle info into a JSON string
 * that contains all the relevant information for Customer Data
 * @param userData User object containing users personal information
 * @param viewModel view model providing the vehicle info
 * @return JSON string containing customer data
 */
fun generateUserDataJson(userData: User?, viewModel: MVAViewModel): String {
    val userDataJson = MVAUserCustomData(
        firstname = userData?.firstName,
        lastName = userData?.lastName,
        surname = userData?.lastName2,
        emailSkba = userData?.ciamId,
        mobilePhone = userData?.mobilePhone,
        landLinPhone = userData?.landlinePhone,
        vehicleId = viewModel.vehicleInfo.value
    )

    // By default Gson leaves out null fields, so missing user values are absent from the payload.
    val jsonString = Gson().toJson(userDataJson)
    MBLoggerKit.d("MVA Custom Data Payload: $jsonString", tag = "rssm")

    // Backslashes and single quotes are escaped so the JSON fits setCustomData('...'). This runs after
    // logging, so the log shows the unescaped JSON.
    return jsonString.replace("\\", "\\\\").replace("'", "\\\'")
}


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
