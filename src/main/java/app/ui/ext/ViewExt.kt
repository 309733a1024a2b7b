/*
 * Provides View extensions for data binding and UI setup: insets padding, fades, visibility, tint,
 * margins and click or touch handling. setVisibleAnimated stores a flag in a view tag, so the
 * first call applies state instantly and later calls go through fadeIn or fadeOut. Both fades
 * share the view's animator, so each cancels the running fade before starting.
 */
package app.ui.ext

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import com.evritro.totsuura.R

/** View に WindowInsets 用のリスナーを登録します. */
fun View.applyInsetsListener(
        applyLeft: Boolean,
        applyTop: Boolean,
        applyRight: Boolean,
        applyBottom: Boolean
) {
    // requestApplyInsets makes the new listener receive insets now instead of waiting for the next
    // insets change.
    ViewCompat.setOnApplyWindowInsetsListener(
            this, InsetsPaddingListener(applyLeft, applyTop, applyRight, applyBottom))
    requestApplyInsets()
}

/**
 * 指定した View をふわっと出現させます。
 *
 * @param duration アニメーション時間 (ミリ秒)
 */
@Suppress("unused")
fun View.fadeIn(duration: Long) {
    animate().cancel()
    visibility = View.VISIBLE
    // Clearing the listener drops fadeOut's end callback, so a fade-in is not hidden when it
    // finishes; alpha animates from its current value.
    animate().alpha(1f).setDuration(duration).setListener(null).start()
}

/**
 * 指定した View をふわっと消します。
 *
 * @param duration アニメーション時間 (ミリ秒)
 * @param gone 消す際に GONE にするかどうかを決めるフラグ
 */
fun View.fadeOut(duration: Long, gone: Boolean) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).setListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Visibility changes only once alpha has reached 0, so the fade stays visible.
                    visibility = if (gone) View.GONE else View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            }).start()
}

/**
 * 指定した Boolean に応じてふわっとViewを表示／非表示にします。
 * 初回はアニメーションせずに状態を反映し、
 * 2 回目以降のアニメーションが有効になります。
 *
 * @param visible 表示／非表示の状態
 */
fun View.setVisibleAnimated(visible: Boolean?) {
    // Null counts as hidden.
    val isVisible = visible == true
    val tag = getTag(R.id.tag_databinding_animation)
    // Example: a first call with false sets alpha 0 and GONE at once; a later true then fades in
    // over 300 ms.
    if ((tag as? Boolean) == true) {
        if (isVisible) {
            fadeIn(300L)
        } else {
            fadeOut(300L, true)
        }
    } else {
        setTag(R.id.tag_databinding_animation, true)
        alpha = if (isVisible) 1f else 0f
        setVisibilityFromBoolean(isVisible)
    }
}

/**
 * Viewの背景色を変えます。
 *
 * @param color 背景色（@ColorIntである想定）
 */
fun View.setBackgroundTint(@ColorInt color: Int?) {
    // 0 is fully transparent, so it clears the tint like null does.
    backgroundTintList = if (color == null || color == 0) {
        null
    } else {
        ColorStateList.valueOf(color)
    }
}

/**
 * このViewに指定のマージンを設定します。
 *
 * @param top 上マージン
 * @param bottom 下マージン
 * @param start 左マージン
 * @param end 右マージン
 */
fun View.setMargins(
    top: Int?,
    bottom: Int?,
    start: Int?,
    end: Int?
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
        lp.topMargin = top ?: lp.topMargin
        lp.bottomMargin = bottom ?: lp.bottomMargin
        lp.marginStart = start ?: lp.marginStart
        lp.marginEnd = end ?: lp.marginEnd
        // Reassigning layoutParams makes the view lay out again with the new margins; a null
        // argument keeps that margin unchanged.
        layoutParams = lp
    }
}

/** 二重起動しない OnClickListener を設定します. */
fun View.setDebouncedClickListener(listener: View.OnClickListener?) {
    // A null listener removes any click listener.
    listener?.let {
        setOnClickListener { _ ->
            isEnabled = false
            // The view stays disabled for 500 ms, so taps in that window are ignored.
            handler?.postDelayed({ isEnabled = true }, 500L)
            it.onClick(this)
        }
    } ?: setOnClickListener(null)
}

/** UI のタッチを遮るリスナーを設定します. */
@SuppressLint("ClickableViewAccessibility")
fun View.setTouchBlocker() {
    setOnTouchListener(ConsumeTouchListener())
}

/** Boolean 値に応じた View 表示/非表示の設定をします.（設定時／変更時） */
fun View.setVisibilityFromBoolean(visible: Boolean?) {
    // Null and false both give GONE, never INVISIBLE.
    visibility = if (visible == true) View.VISIBLE else View.GONE
}
