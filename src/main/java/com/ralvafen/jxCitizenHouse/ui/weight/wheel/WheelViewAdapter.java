/*
 * Contract for a wheel's view source: item count, a view per index that may reuse a recycled view,
 * an empty-slot view, and registration of data-change observers.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {



   public int getItemsCount();

   public View getItem(int index,View convertView, ViewGroup parent);



   public View getEmptyItem(View convertView,ViewGroup parent);

   public void registerDataSetObserver(DataSetObserver observer);

   public void unregisterDataSetObserver(DataSetObserver observer);


}
