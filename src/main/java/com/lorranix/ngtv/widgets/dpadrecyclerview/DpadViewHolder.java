/*
 * Holder operations the list uses to read selection, fire triggers and switch focus looks.
 */
package com.lorranix.ngtv.widgets.dpadrecyclerview;

public interface DpadViewHolder {

    boolean isSelected();

    void triggerSelect();

    void triggerClick();

    void showFocus();

    void hideFocus();

    void showKeyFocus();
}
