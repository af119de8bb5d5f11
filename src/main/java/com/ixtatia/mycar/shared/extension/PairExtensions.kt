package com.ixtatia.mycar.shared.extension

fun Pair<Number, Number>.asPercent(): Int {
  // Truncates toward zero: (1, 4) gives 25 and (2, 3) gives 66. A zero second value gives
  // Int.MAX_VALUE from infinity, or 0 when both are zero (NaN).
  return ((first.toDouble() / second.toDouble()) * 100).toInt()
}

/** 1 for true, 0 for false (e.g. to count a flag). */
fun Boolean.toInt(): Int = if (this) 1 else 0
