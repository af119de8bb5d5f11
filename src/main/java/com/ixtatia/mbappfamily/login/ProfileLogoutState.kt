package com.ixtatia.mbappfamily.login

/** The steps of the user's logout that the profile and the family's menu report. */
enum class ProfileLogoutState {
    STARTED,
    FINISHED_SUCCESS,
    FINISHED_ERROR
}
