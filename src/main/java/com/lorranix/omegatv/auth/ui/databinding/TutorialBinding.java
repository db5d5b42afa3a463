/*
 * Gives typed access to the tutorial screen: seven step views, one per position, and the complete
 * button, all found under a single root. bind resolves every view once, and the private
 * constructor stores them in final fields. Callers then read pos1Layout through pos7Layout and
 * completeButton directly instead of searching the tree again.
 */
package com.lorranix.omegatv.auth.ui.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorranix.omegatv.auth.ui.R;
import com.lorranix.omegatv.auth.ui.b2c.tutorial.TutorialStep1View;
import com.lorranix.omegatv.auth.ui.b2c.tutorial.TutorialStep2View;
import com.lorranix.omegatv.auth.ui.b2c.tutorial.TutorialStep3View;
import com.lorranix.omegatv.auth.ui.b2c.tutorial.TutorialStep4View;
import com.lorranix.omegatv.auth.ui.b2c.tutorial.TutorialStep5View;
import com.lorranix.omegatv.auth.ui.b2c.tutorial.TutorialStep6View;
import com.lorranix.omegatv.auth.ui.b2c.tutorial.TutorialStep7View;

/**
 * The sign-in tutorial (layout f_tutorial): the seven step views and the complete button.
 */
public final class TutorialBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TutorialStep1View pos1Layout;

  @NonNull
  public final TutorialStep2View pos2Layout;

  @NonNull
  public final TutorialStep3View pos3Layout;

  @NonNull
  public final TutorialStep4View pos4Layout;

  @NonNull
  public final TutorialStep5View pos5Layout;

  @NonNull
  public final TutorialStep6View pos6Layout;

  @NonNull
  public final TutorialStep7View pos7Layout;

  @NonNull
  public final Button completeButton;

  /**
   * Private, so instances come only from bind, which supplies every view already resolved.
   */
  private TutorialBinding(@NonNull View rootView, @NonNull TutorialStep1View pos1Layout, @NonNull TutorialStep2View pos2Layout, @NonNull TutorialStep3View pos3Layout, @NonNull TutorialStep4View pos4Layout, @NonNull TutorialStep5View pos5Layout, @NonNull TutorialStep6View pos6Layout, @NonNull TutorialStep7View pos7Layout, @NonNull Button completeButton) {
    this.rootView = rootView;
    this.pos1Layout = pos1Layout;
    this.pos2Layout = pos2Layout;
    this.pos3Layout = pos3Layout;
    this.pos4Layout = pos4Layout;
    this.pos5Layout = pos5Layout;
    this.pos6Layout = pos6Layout;
    this.pos7Layout = pos7Layout;
    this.completeButton = completeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Resolves IDs pos1_layout to pos7_layout and tutorial_complete with findViewById and passes
   * them by position. The argument order must match the constructor's parameter order, because
   * each result is cast to the type of its parameter. Nothing is checked here, so the root must
   * hold all eight IDs with these view classes.
   */
  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    return new TutorialBinding(rootView,
        rootView.findViewById(R.id.pos1_layout),
        rootView.findViewById(R.id.pos2_layout),
        rootView.findViewById(R.id.pos3_layout),
        rootView.findViewById(R.id.pos4_layout),
        rootView.findViewById(R.id.pos5_layout),
        rootView.findViewById(R.id.pos6_layout),
        rootView.findViewById(R.id.pos7_layout),
        rootView.findViewById(R.id.tutorial_complete));
  }
}
