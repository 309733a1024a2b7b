/*
 * Supplies four fixed tutorial pages as Epoxy models. A tap on any of the first three pages calls
 * the listener's onNext, and a tap on the fourth calls onFinish. This keeps paging and finishing
 * inside whatever implements the listener.
 */
package com.evritro.totsuura.feature.main.ui.tutorial

import com.airbnb.epoxy.EpoxyController
import app.tutorial2.TutorialPage1Model
import app.tutorial2.TutorialPage2Model
import app.tutorial2.TutorialPage3Model
import app.tutorial2.TutorialPage4Model

class TutorialController(
    private val listener: TutorialListener,
) : EpoxyController() {

    interface TutorialListener {
        fun onNext()
        fun onFinish()
    }

    /**
     * Each build adds the same four models in the same order, and withDefaultId is called on each
     * one.
     */
    override fun buildModels() {
        add(TutorialPage1Model().apply {
            withDefaultId()
            setListener { _, _, _, _ -> this@TutorialController.listener.onNext() }
        })
        add(TutorialPage2Model().apply {
            withDefaultId()
            setListener { _, _, _, _ -> this@TutorialController.listener.onNext() }
        })
        add(TutorialPage3Model().apply {
            withDefaultId()
            setListener { _, _, _, _ -> this@TutorialController.listener.onNext() }
        })
        // Only this last page ends the tutorial; every earlier page just advances.
        add(TutorialPage4Model().apply {
            withDefaultId()
            setListener { _, _, _, _ -> this@TutorialController.listener.onFinish() }
        })
    }
}
