/*
 * Callback run on dismissal, which receives a single untyped Object argument.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.timePicker;

public interface OnDismissListener {
    void onDismiss(Object o);
}
