/*
 * Shows one employer's entry from a payment record: an index label, the company name and a region
 * name. The layout is inflated once per instance. setData fills its text views, looking each one
 * up again on every call.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.PaymentEntity;

/**
 * 工伤
 */
public class InjuryDetailView extends FrameLayout {
    public InjuryDetailView(Context context) {
        super(context);
        intoView(context);
    }

    public InjuryDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        intoView(context);
    }

    private void intoView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_injury, null);
        addView(view);
    }

    public void setData(int position, PaymentEntity.PaymentListBean.GsListBean gsListBean) {
        // Position -1 drops the number, so the label is the prefix alone; position 2 appends 2.
        setText((TextView) findViewById(R.id.itemName), "单位" + (position == -1 ? "" : position));
        setText((TextView) findViewById(R.id.company), gsListBean.getCompany());
        // Codes 03 and 05 through 09 map to fixed region names. Any other code leaves the region
        // text as it was, and a null region throws from the string switch.
        switch (gsListBean.getRegion()) {
            case "03":
                setText((TextView) findViewById(R.id.region), "嘉兴本市级");
                break;
            case "05":
                setText((TextView) findViewById(R.id.region), "嘉兴新居民局");
                break;
            case "06":
                setText((TextView) findViewById(R.id.region), "海宁社保");
                break;
            case "07":
                setText((TextView) findViewById(R.id.region), "平湖社保");
                break;
            case "08":
                setText((TextView) findViewById(R.id.region), "桐乡社保");
                break;
            case "09":
                setText((TextView) findViewById(R.id.region), "海盐社保");
                break;
        }
    }

    private void setText(TextView view, String msg) {
        view.setText(msg);
    }
}
