/*
 * Pairs a step's title, which the list shows, with the fragment that is shown as its page.
 */
package com.lorranix.ngtv.ui.tutorial

class TutorialStep(val title: StepTitle, val slide: TutorialStepFragment) {
    class StepTitle(val name: String)

}
