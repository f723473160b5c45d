/*
 * Parses the "response" argument with Gson into a MapLocationEntity. Once the activity exists, it
 * passes that entity to the delegate together with the "up" string, unchanged.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.ralvafen.jxCitizenHouse.core.entity.map.MapLocationEntity;
import com.ralvafen.jxCitizenHouse.ui.view.fragment.BusDelegate;

/**
 * One direction of a bus line: arguments "response" (the line's station JSON) and "up"
 * ("1" lists the down stations, as BusDelegate reads it; "0" the up stations).
 */
public class BusFragment extends BaseFragment<BusDelegate> {

    @Override
    public void created(Bundle savedInstanceState) {
        super.created(savedInstanceState);
        // The arguments bundle must hold both "response" and "up". This fragment has no other
        // source for its data.
        MapLocationEntity entity = new Gson().fromJson(getArguments().getString("response"), MapLocationEntity.class);
        mView.setData(getActivity(), entity, getArguments().getString("up"));
    }
}
