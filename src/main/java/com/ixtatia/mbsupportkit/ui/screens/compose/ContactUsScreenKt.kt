package com.ixtatia.mbsupportkit.ui.screens.compose
