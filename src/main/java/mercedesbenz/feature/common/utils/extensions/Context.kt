package mercedesbenz.feature.common.utils.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.toSystemLocale
import com.branovex.mbuidesignkit.R
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import java.util.Locale

private const val MIME_TYPE_PDF = "application/pdf"

/**
 * Get string corresponding to [resourceIdentifier] in the app's current/correct CPD locale:
 * languageCode and country code based on [UserLocale] that is returned from the user data service.
 * It might be different than the app locale as set in the language settings.
 */
fun Context.getStringForCPDLocale(resourceIdentifier: Int, vararg formatArgs: Any): String =
        getStringForCPDLocaleWithFixedUserLocale(
            resourceIdentifier,
            null,
            *formatArgs
        )

/**
 * Get string corresponding to [resourceIdentifier] in the app's current/correct CPD locale:
 * languageCode and country code based on [UserLocale] that is returned from the user data service.
 * It might be different than the app locale as set in the language settings or different than the "fixed" [UserLocale]
 * that can optionally be passed in.
 *
 * If optional [fixedUserLocale] is provided it will be used instead of deriving the user locale
 * from the user data.
 */
fun Context.getStringForCPDLocaleWithFixedUserLocale(
        resourceIdentifier: Int,
        fixedUserLocale: UserLocale? = null,
        vararg formatArgs: Any
): String {

    // Copies the configuration so changing its locale does not touch this context's own resources.
    val userLocaleAwareConfig = Configuration(resources.configuration).apply {
        if (fixedUserLocale != null) {
            // Codes are cut to two characters, so languageCode "en" and countryCode "GB" give
            // Locale("en", "GB"); shorter codes pass unchanged.
            setLocale(
                    Locale(
                            fixedUserLocale.languageCode.take(2),
                            fixedUserLocale.countryCode.take(2)
                    )
            )
        } else {
            // Blocks the calling thread until getUser emits once or completes. With no emission or
            // null data, the copied configuration keeps the app's current locale.
            runBlocking {
                MBIngressKit.userDataInteractor()
                        .getUser().firstOrNull()
                        ?.data?.let {
                            setLocale(Locale(it.languageCode.take(2), it.countryCode.take(2)))
                        }
            }

        }
    }

    // A separate context carries the overridden locale; the receiver's resources keep their
    // original locale.
    val userLocaleAwareResources = createConfigurationContext(userLocaleAwareConfig).resources

    // getString(int, vararg formatArgs) always runs String.format,
    // so it is only called when format args are provided.
    return if (formatArgs.isEmpty()) {
        userLocaleAwareResources.getString(resourceIdentifier)
    } else {
        userLocaleAwareResources.getString(resourceIdentifier, *formatArgs)
    }
}

/**
 * Get string corresponding to [resourceIdentifier] in provided [locale].
 * It can be different from the app's current/correct CPD locale (derived from [UserLocale]).
 * It might be different than the app locale as set in the language settings.
 */
fun Context.getStringForLocale(locale: String, resourceIdentifier: Int): String {
    val userLocaleAwareConfig = Configuration(resources.configuration).apply {
        setLocale(UserLocale(locale).toSystemLocale())
    }
    return createConfigurationContext(userLocaleAwareConfig).resources.getString(resourceIdentifier)
}

fun Context.hasPermission(permission: String) = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.getAppLabel(): String = packageManager
        .getApplicationLabel(packageManager.getApplicationInfoSafe(applicationInfo.packageName, 0L))
        .toString()

fun Context.isDarkModeActivated(): Boolean {
    val isDarkMode =
            when (resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                Configuration.UI_MODE_NIGHT_YES -> true
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_UNDEFINED -> false
                else -> false
            }
    return isDarkMode
}

fun Context.getPdfIntent(pdfUrl: String): Intent? {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(Uri.parse(pdfUrl), MIME_TYPE_PDF)
        // Lets the chosen viewer read the data when the URL is a content URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // Returns null when no installed activity handles PDF views, so callers can avoid
    // ActivityNotFoundException on startActivity.
    return if (packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) intent else null
}

/**
 * Open the webpage by Custom Tabs.
 */
fun Context.launchCustomTabs(url: String) {
    // The toolbar is always the fixed black color, independent of dark mode.
    CustomTabsIntent.Builder().setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(this, R.color.fix_black))
                    .build()
    )
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .setShowTitle(true)
            .setUrlBarHidingEnabled(true)
            .build()
            .launchUrl(this, Uri.parse(url))
}

/**
 * Portrait, square and undefined orientations all return false.
 */
fun Context.isLandscapeOrientation() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
