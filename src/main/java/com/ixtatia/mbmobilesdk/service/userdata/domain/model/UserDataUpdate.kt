package com.ixtatia.mbmobilesdk.service.userdata.domain.model

/**
 * Notified to observers when the user's data changed on the backend.
 */
class UserDataUpdate
