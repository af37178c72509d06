// Stand-in for the Jay-Goo RangeSeekBar library (com.jaygoo.widget), which no registry serves:
// only the members the app calls, written from its callers.
package com.jaygoo.widget

interface OnRangeChangedListener {
    fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean)
    fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)
    fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)
}
