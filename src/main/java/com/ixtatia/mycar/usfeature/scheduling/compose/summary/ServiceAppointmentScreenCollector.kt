package com.ixtatia.mycar.usfeature.scheduling.compose.summary
