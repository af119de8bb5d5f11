/*
 * Passes notification category reads and writes straight to NotificationsRepository and converts
 * each repository response into a DataResult with DataError as the failure type. It adds no
 * caching, validation or mapping of its own.
 */
package mercedesbenz.feature.settings.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.toDataResult
import com.ixtatia.mbmobilesdk.service.notifications.domain.NotificationsRepository
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult

class NotificationCategoriesInteractorImpl(
    private val notificationsRepository: NotificationsRepository,
) : NotificationCategoriesInteractor {

    override suspend fun getNotificationCategories(): DataResult<List<NotificationCategory>, DataError> {
        return notificationsRepository.getNotificationCategories().toDataResult()
    }

    /**
     * The list is passed on unchanged. Success carries Unit, so callers learn only whether the
     * update went through.
     */
    override suspend fun updateNotificationCategories(
        data: List<NotificationCategory>
    ): DataResult<Unit, DataError> {
        return notificationsRepository.updateNotificationCategories(data).toDataResult()
    }
}
