/*
 * onTouchEvent follows each drag's vertical position, offers each step's change to the
 * nested-scrolling parent, and then lets WebView handle the event as usual.
 */
package com.ixvolix.unseenbasic.browsing.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

/**
 * A WebView that passes its vertical drags to its nested-scrolling parent first, so the
 * coordinator can collapse the toolbar as the page scrolls.
 */
class NestedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private var lastY = 0
    /**
     * Reused output arrays for dispatchNestedPreScroll: consumed receives what the parent took,
     * and offset receives how far this view moved in its window.
     */
    private val consumed = IntArray(2)
    private val offset = IntArray(2)

    init {
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val y = event.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(View.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                // dy is positive when the finger moves up. Example: lastY 300 and y 280 give dy
                // 20, a scroll toward the end of the page.
                val dy = lastY - y
                lastY = y
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    // The touch y is relative to this view, which moved by offset[1] while the
                    // parent scrolled. Adjusting lastY by that amount keeps the next dy from
                    // counting the view's own move.
                    lastY -= offset[1]
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopNestedScroll()
        }
        // Every event is still passed to WebView, whatever the parent consumed.
        return super.onTouchEvent(event)
    }
}
