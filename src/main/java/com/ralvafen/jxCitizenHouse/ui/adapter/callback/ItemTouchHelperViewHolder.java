/*
 * Callbacks that tell a row's view holder it was picked up or released.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.callback;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();
    void onItemClear();
}
