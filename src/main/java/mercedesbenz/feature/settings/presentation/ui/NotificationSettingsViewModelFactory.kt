/*
 * Creates NotificationSettingsViewModel for a ViewModelProvider. Both interactors are wired to the
 * SDK's notifications repository, and the push interactor also gets the stored Context and the
 * push settings from MBSettings. The ViewModel keeps its default Dispatchers.IO dispatcher.
 */
package mercedesbenz.feature.settings.presentation.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import mercedesbenz.feature.settings.configuration.MBSettings
import mercedesbenz.feature.settings.interactor.NotificationCategoriesInteractorImpl
import mercedesbenz.feature.settings.interactor.SettingsPushInteractorImpl

internal class NotificationSettingsViewModelFactory(
    private val context: Context,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: this factory returns a NotificationSettingsViewModel whatever
     * modelClass asks for, so it fits only requests for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NotificationSettingsViewModel(
            notificationCategoriesInteractor = NotificationCategoriesInteractorImpl(MBMobileSDK.notificationsRepository()),
            settingsPushInteractor = SettingsPushInteractorImpl(
                context,
                MBMobileSDK.notificationsRepository(),
                MBSettings.pushSettings
            )
        ) as T
}
