/*
 * Partial WheelViewAdapter that supplies empty-item handling and observer bookkeeping, so
 * subclasses implement only the item count and item view.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * WheelViewAdapter 的基类：空白项和数据观察者，子类只需给出条目数和条目 View
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {

    /**
     * Created lazily on the first register; duplicates are kept, and unregistering before any
     * register does nothing.
     */
    private List<DataSetObserver> datasetObservers;

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Hands back convertView as given, which may be null.
        return convertView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }
}
