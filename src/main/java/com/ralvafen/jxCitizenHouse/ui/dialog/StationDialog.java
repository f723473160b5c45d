/*
 * Shows a bottom dialog of station-type entries and reports which one was tapped. Each entry view
 * is wired by setTag so that a click passes that view's own resource id to the listener, while the
 * close image only dismisses.
 */
package com.ralvafen.jxCitizenHouse.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.ralvafen.jxCitizenHouse.R;

public class StationDialog extends Dialog {
    private ImageView dismissDialog;
    private StationDialogListener listener;

    public StationDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindows_station);
        getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findView();
        addListener();
    }

    private void findView() {
        dismissDialog = findViewById(R.id.dismissDialog);
    }

    private void addListener() {
        dismissDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The ids themselves are the values passed to onStationTypeChosen, so callers compare the
        // result against these same R.id constants.
        setTag(R.id.MunicipalAuthorities);
        setTag(R.id.Customs);
        setTag(R.id.Villages);
        setTag(R.id.county);
        setTag(R.id.Court);
        setTag(R.id.Resident);
        setTag(R.id.Procuratorate);

        setTag(R.id.policeStation);
        setTag(R.id.NotaryPublic);
        setTag(R.id.Traffic);
        setTag(R.id.Justice);
        setTag(R.id.SocialGroups);

        setTag(R.id.park);
        setTag(R.id.mBike);
    }

    /**
     * Must be called before any entry is tapped, because the click handlers read this field at
     * click time and call it without a check.
     */
    public void setListener(StationDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The id is final so the anonymous handler can capture it; each id must exist in
     * popwindows_station or the setOnClickListener call fails.
     */
    private void setTag(final int id) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onStationTypeChosen(id);
            }
        });
    }


    public interface StationDialogListener {
        public void onStationTypeChosen(int stationType);
    }

}
