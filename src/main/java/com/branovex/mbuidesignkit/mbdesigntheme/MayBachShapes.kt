package com.branovex.mbuidesignkit.mbdesigntheme

// Uses the default MBShape values throughout.
data object MayBachShapes : MBShape
