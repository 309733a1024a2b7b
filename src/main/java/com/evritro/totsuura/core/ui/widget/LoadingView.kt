/*
 * A FrameLayout that inflates the ProductDetailBinding layout as its own child when constructed,
 * and adds no other behavior.
 */
package com.evritro.totsuura.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.ProductDetailBinding

class LoadingView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    init {
        ProductDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
