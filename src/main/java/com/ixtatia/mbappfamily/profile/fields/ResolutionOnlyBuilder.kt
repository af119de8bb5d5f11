package com.ixtatia.mbappfamily.profile.fields

/**
 * A builder of the profile fields a screen resolves, as a profile edit mode is handed it to name the fields it edits.
 */
interface ResolutionOnlyBuilder
