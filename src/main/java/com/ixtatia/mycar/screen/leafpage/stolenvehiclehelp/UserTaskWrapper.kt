/*
 * Creates a new UserTask instance on each call to getUserTask.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import com.ixtatia.mbappfamily.logic.UserTask

class UserTaskWrapper {
    fun getUserTask(): UserTask {
        return UserTask()
    }
}
