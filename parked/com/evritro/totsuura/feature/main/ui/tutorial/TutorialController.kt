package com.evritro.totsuura.feature.main.ui.tutorial

import com.airbnb.epoxy.EpoxyController
import tutorialpages.CoverPageModel
import tutorialpages.FinishPageModel
import tutorialpages.IntroPageModel
import tutorialpages.SkipPageModel

/**
 * Four tutorial pages in fixed order; the first three advance, only the last finishes.
 */
class TutorialController(
    private val listener: TutorialListener,
) : EpoxyController() {

    interface TutorialListener {
        fun onNext()
        fun onFinish()
    }

    override fun buildModels() {
        add(IntroPageModel().apply {
            // Each model needs a distinct id before add; assignId derives one so the four pages
            // stay distinct.
            assignId()
            onClick { _, _, _, _ -> listener.onNext() }
        })
        add(SkipPageModel().apply {
            assignId()
            onClick { _, _, _, _ -> listener.onNext() }
        })
        add(CoverPageModel().apply {
            assignId()
            onClick { _, _, _, _ -> listener.onNext() }
        })
        // Only this last page calls onFinish, so reaching the end is the sole way out of the
        // tutorial.
        add(FinishPageModel().apply {
            assignId()
            onClick { _, _, _, _ -> listener.onFinish() }
        })
    }
}
