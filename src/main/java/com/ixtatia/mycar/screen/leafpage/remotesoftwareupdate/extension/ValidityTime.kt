package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.extension

/**
 * How many past days an update stays listed: 7 on home, 14 on the leaf page; NONE keeps updates of any age.
 */
enum class ValidityTime(val daysToShow: Int) {
    HOME(7),
    LEAF_PAGE(14),
    NONE(Int.MAX_VALUE)
}
