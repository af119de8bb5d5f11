package com.rallerio.mmcharge.common.userInformation

/**
 * The charging account of the user: the name shown with their feedback.
 */
data class UserInformation(val ciamId: String, val displayName: String?)
