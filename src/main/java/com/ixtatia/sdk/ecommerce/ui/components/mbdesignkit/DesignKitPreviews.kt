package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit
