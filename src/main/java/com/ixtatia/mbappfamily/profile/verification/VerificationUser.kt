package com.ixtatia.mbappfamily.profile.verification

/**
 * A new user name that waits for its verification: the e-mail address or phone number ([subject]) the code was sent
 * to, and which of the two it is.
 */
data class VerificationUser(val subject: String, val isMail: Boolean)
