/*
 * Callback contract for applying an animation to a given View.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.animate;

import android.view.View;

public interface IAnimatorHelper {
    void setAnimate(View view);
}
