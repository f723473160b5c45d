package com.ralvafen.jxCitizenHouse.ui.weight.timePicker;

/**
 * Receives only the selected position; read the value through the adapter.
 */
public interface OnItemSelectedListener {
    /**
     * Called when an item is selected.
     *
     * @param index the index
     */
    void onItemSelected(int index);

}
