package com.ixtatia.mycar.screen.shared.basedialog

/** Whether a leaf page may be swiped down to close at the moment. */
interface SwipeToDismissManager {
    var canDragSwipeToClose: Boolean
}

/** Swiping to close is allowed only while a swipe-to-close view is touched (off at first). */
class DefaultSwipeToDismissManager : SwipeToDismissManager {
    override var canDragSwipeToClose: Boolean = false
}
