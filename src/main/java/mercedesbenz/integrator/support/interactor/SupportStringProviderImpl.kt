/*
 * Gives the support kit localized text for its camera permission prompt, read from the app
 * family's string resources through the given context.
 */
package mercedesbenz.integrator.support.interactor

import android.content.Context

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbsupportkit.provider.SupportStringProvider

import mercedesbenz.feature.common.utils.extensions.getAppLabel

class SupportStringProviderImpl(private val context: Context) : SupportStringProvider {

    /**
     * The message resource takes one format argument, filled with the app's label.
     */
    override fun getCameraPermissionPopupMessage(): String {
        return context.getString(
            R.string.permission_popup_camera_message,
            context.getAppLabel()
        )
    }

    override fun getCameraPermissionPopupTitle(): String =
        context.getString(R.string.permission_popup_camera_title)
}
