/*
 * Records UI interactions under category UI, with the screen or control name as target and OPEN,
 * CLOSE or CLICK as action, e.g. UI:Settings->OPEN.
 */
package com.lorranix.ngtv.domain.helpers.logger;

public class UIEventLogger {

    /**
     * The extra comes after the action, so logClick("Play", "ch5") gives UI:Play->CLICK:ch5, and a
     * null target gives UI:CLICK:ch5.
     */
    public void logClick(String target, String extra) {
        new Logger.BuilderLogger()
                .setCategory("UI")
                .setAction("CLICK")
                .setTarget(target)
                .setExtra(extra)
                .log();
    }

    public void logClose(String target) {
        new Logger.BuilderLogger()
                .setCategory("UI")
                .setAction("CLOSE")
                .setTarget(target)
                .log();
    }

    public void logOpen(String target) {
        new Logger.BuilderLogger()
                .setCategory("UI")
                .setAction("OPEN")
                .setTarget(target)
                .log();
    }

    public void logOpenView(String target) {
        new Logger.BuilderLogger()
                .setCategory("UI")
                .setAction("OPEN")
                .setTarget(target)
                .log();
    }
}
