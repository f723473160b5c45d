package com.ralvafen.jxCitizenHouse.ui.weight.timePicker;

import android.view.Gravity;

import com.ralvafen.jxCitizenHouse.R;

/**
 * The type Pickerview animate util.
 */
public class PickerViewAnimateUtil {
    /**
     * Returned when no animation matches the gravity; it is not a valid resource id.
     */
    private static final int INVALID = -1;

    /**
     * Gets animation resource.
     *
     * @param gravity       the gravity
     * @param isInAnimation true 代表进入动画, false 代表退出动画
     * @return the animation resource
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        int res = INVALID;
        // Exact match only: BOTTOM combined with other flags, such as BOTTOM | CENTER_HORIZONTAL,
        // gives INVALID.
        switch (gravity) {
            case Gravity.BOTTOM:
                res = isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
        }
        return res;
    }
}
