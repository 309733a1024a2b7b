/*
 * A plain FrameLayout whose type tells MonthRecyclerView to size a child at header height.
 */
package com.evritro.totsuura.feature.calendar.ui.month.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MonthHeaderContainerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs)
