package mercedesbenz.feature.settings.interactor

import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult

/**
 * The user's notification categories and whether each is active, read from and stored in the backend.
 */
interface NotificationCategoriesInteractor {
    suspend fun getNotificationCategories(): DataResult<List<NotificationCategory>, DataError>

    suspend fun updateNotificationCategories(data: List<NotificationCategory>): DataResult<Unit, DataError>
}
