/*
 * Pushes each page ViewPager2 selects into the view model, keeping its page index in step with
 * swipes.
 */
package app.tutorial

import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2のページ変更を処理するリスナー
 */
class TutorialPageChangeListener(
    private val viewModel: TutorialViewModel
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        viewModel.updateCurrentPage(position)
    }
}
