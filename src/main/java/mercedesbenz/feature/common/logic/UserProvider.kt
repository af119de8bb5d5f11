/*
 * Returns the current user or null. When refresh is omitted, it defaults to false.
 */
package mercedesbenz.feature.common.logic

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

interface UserProvider {
    suspend fun getUser(refresh: Boolean = false): User?
}
