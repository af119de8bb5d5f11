package com.ixtatia.payment.berthapaysdk.poi.model
