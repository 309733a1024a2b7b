/*
 * A Toolbar whose navigation icon follows its click listener: setting a listener shows the up
 * indicator, and passing null removes the icon.
 */
package com.evritro.totsuura.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evritro.totsuura.R

/**
 * setNavigationOnClickListenerと同時にナビゲーションアイコンを設定・解除する。
 */
class SimpleToolbar(context: Context, attrs: AttributeSet?) :
    Toolbar(context, attrs) {

    override fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        super.setNavigationOnClickListener(listener)
        if (listener != null) {
            // Any non-null listener, including a replacement, resets the icon to this same
            // drawable.
            setNavigationIcon(R.drawable.all_homeasupindicator)
        } else {
            // A null drawable clears the navigation icon.
            setNavigationIcon(null)
        }
    }
}
