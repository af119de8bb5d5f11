package com.ixtatia.mbsupportkit.ui.fragments

import android.webkit.WebView
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbsupportkit.model.MVAUserCustomData
import com.ixtatia.mbsupportkit.ui.viewmodel.MVAViewModel
import com.google.gson.Gson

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
    // A null email is interpolated as the text null.
    val email = userData?.email?.replace("\\", "\\\\")?.replace("'", "\\'")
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

    // Only single quotes need escaping so the JSON fits setCustomData('...'). This runs after
    // logging, so the log shows the unescaped JSON.
    return jsonString.replace("'", "\\\'")
}
