/*
 * A RecyclerView that passes every touch event to a TouchSlopHolder before normal handling, so the
 * helper sees each gesture while scrolling behaves as usual.
 */
package com.evritro.totsuura.feature.calendar.ui.list.detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.airbnb.epoxy.EpoxyRecyclerView
import app.ui.TouchSlopHolder

open class DayListRecyclerView(
    context: Context, set: AttributeSet?,
) : EpoxyRecyclerView(context, set, 0) {

    /**
     * Created on the first touch event.
     */
    private val scrollHelper by lazy { TouchSlopHolder(this) }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        scrollHelper.handle(e)
        return super.onTouchEvent(e)
    }
}
