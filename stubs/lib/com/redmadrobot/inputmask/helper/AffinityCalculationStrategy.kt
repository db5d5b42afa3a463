// Stand-in for com.redmadrobot:input-mask-android (no registry serves it): AffinityCalculationStrategy,
// only the member the app passes. This stand-in has a single mask, so the strategy picks nothing.
package com.redmadrobot.inputmask.helper

enum class AffinityCalculationStrategy {
    PREFIX
}
