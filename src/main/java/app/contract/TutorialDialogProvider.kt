/*
 * Declares a provider that supplies the tutorial dialog fragment.
 */
package app.contract

import app.tutorial.TutorialDialogFragment

interface TutorialDialogProvider {
    val tutorialDialog: TutorialDialogFragment
}
