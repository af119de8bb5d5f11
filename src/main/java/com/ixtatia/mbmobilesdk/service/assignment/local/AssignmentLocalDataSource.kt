package com.ixtatia.mbmobilesdk.service.assignment.local

interface AssignmentLocalDataSource {

}
