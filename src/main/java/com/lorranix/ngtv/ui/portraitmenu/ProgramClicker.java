/*
 * Callback reporting a press on a programme's detail button.
 */
package com.lorranix.ngtv.ui.portraitmenu;

import com.lorranix.ngtv.data.models.epg.Program;

public interface ProgramClicker {
    public void onProgramClick(Program program);
}
