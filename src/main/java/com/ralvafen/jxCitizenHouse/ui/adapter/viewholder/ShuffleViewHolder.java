/*
 * View holder for cards in a Shuffle deck that fills in account figures and adds a chart of spent
 * versus remaining money. The host calls setAccountBalance, setOverYearData or setThisYearData on
 * the card view this holder wraps. The two data methods read a total and a spent amount from the
 * entity's Medical object and turn them into two percentages and a start angle for a new
 * RangleView. They then write both amounts into the line1Text and line2Text views.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.MedicalEntity;
import com.ralvafen.jxCitizenHouse.ui.weight.RangleView;
import com.meetic.shuffle.Shuffle;
import com.yanglaoClient.mvp.util.core.StringUtils;

public class ShuffleViewHolder extends Shuffle.ViewHolder{
    private View view;

    public ShuffleViewHolder(View itemView) {
        super(itemView);
        this.view = itemView;
    }

    /**
     * 设置城居保列表
     * @param zhye
     */
    public void setAccountBalance(String zhye) {
        TextView textView = view.findViewById(R.id.zhye);
        textView.setText(zhye);
    }

    /**
     * 设置医保列表的个人余额
     * @param entity
     */
    public void setOverYearData(Context context, MedicalEntity entity) {
        LinearLayout mRangleViewLayout = view.findViewById(R.id.mRangleView);
        TextView textView = view.findViewById(R.id.overYear);
        TextView lineTextView1 = view.findViewById(R.id.line1Text);
        TextView lineTextView2 = view.findViewById(R.id.line2Text);
        // The heading shows the raw Lnhre text, or "0" when there is no Medical data.
        textView.setText(entity.getMedical() == null ? "0" : entity.getMedical().getLnhre());
        int[] colors = new int[]{context.getResources().getColor(R.color.green), context.getResources().getColor(R.color.blue)};

        // These are the container's current size, which is zero until it has been laid out, so the
        // chart rectangle is only as big as the layout is when this runs.
        float width = mRangleViewLayout.getWidth();
        float height = mRangleViewLayout.getHeight();

        RectF rectF = new RectF(0, 0, width, height);
        RangleView mRangleView = new RangleView(context);

        mRangleView.setRect(rectF);
        mRangleView.setNum(2);
        mRangleView.setColorsMy(colors);
        if (entity.getMedical() == null) {
            // With no Medical data, all the weight goes to the second value and both amounts read
            // 0.00.
            mRangleView.setValues(new int[]{0, 100});
            lineTextView1.setText("0.00");
            lineTextView2.setText("0.00");
        } else {
            // spent is the spent part of total. For example, spent=30 and total=120 give values {25,
            // 75}, a start of -75-45 = -120, and a second line of "90.00".
            Double spent = StringUtils.isEmpty(entity.getMedical().getLnxfe()) ? 0 : Double.parseDouble(entity.getMedical().getLnxfe());
            // Unlike the spent amount, the total is parsed without an empty check, so an empty or
            // non-numeric Lnhre throws NumberFormatException.
            Double total = Double.parseDouble(entity.getMedical().getLnhre());

            // When everything is spent, for example spent=total=50, the values are {100, 0} and
            // the start angle is left unchanged.
            if (spent.doubleValue() == total.doubleValue()) {
                mRangleView.setValues(new int[]{100, 0});
            } else {
                // The int casts truncate, so the two values can sum to 99: spent=10 and total=30
                // give {33, 66}.
                mRangleView.setValues(new int[]{(int) (spent * 100 / total), (int) ((total - spent) * 100 / total)});
                // The angle runs from -75 with nothing spent toward -255 as spent nears total.
                mRangleView.setStartRad(-75 - (int) (spent * 180 / total));
            }


            // The spent text is shown as given, not reformatted to two decimals.
            lineTextView1.setText(StringUtils.isEmpty(entity.getMedical().getLnxfe()) ? "0.00" : entity.getMedical().getLnxfe());
            // The remainder total-spent is always shown with two decimals.
            lineTextView2.setText(String.format("%.2f", total-spent));
        }
        // Each call inserts a new RangleView at the front of the container.
        mRangleViewLayout.addView(mRangleView, 0);
    }

    /**
     * 设置医保列表的统筹支付
     * @param entity
     */
    public void setThisYearData(Context context, MedicalEntity entity) {
        LinearLayout mRangleViewLayout = view.findViewById(R.id.mRangleView);
        TextView textView = view.findViewById(R.id.thisYear);
        TextView lineTextView1 = view.findViewById(R.id.line1Text);
        TextView lineTextView2 = view.findViewById(R.id.line2Text);
        // Here Dnhre serves as both the heading and the total.
        textView.setText(entity.getMedical() == null ? "0" : entity.getMedical().getDnhre());
        int[] colors = new int[]{context.getResources().getColor(R.color.green), context.getResources().getColor(R.color.blue)};

        float width = mRangleViewLayout.getWidth();
        float height = mRangleViewLayout.getHeight();

        RectF rectF = new RectF(0, 0, width, height);
        RangleView mRangleView = new RangleView(context);

        mRangleView.setRect(rectF);
        mRangleView.setNum(2);
        mRangleView.setColorsMy(colors);
        if (entity.getMedical() == null) {
            mRangleView.setValues(new int[]{0, 100});
            lineTextView1.setText("0.00");
            lineTextView2.setText("0.00");
        } else {
            Double spent = StringUtils.isEmpty(entity.getMedical().getBnxfe()) ? 0 : Double.parseDouble(entity.getMedical().getBnxfe());
            // Dnhre, like Lnhre above, is parsed without an empty check.
            Double total = Double.parseDouble(entity.getMedical().getDnhre());
            // This is the same split as setOverYearData, with Bnxfe as the spent part of Dnhre.
            if (spent.doubleValue() == total.doubleValue()) {
                mRangleView.setValues(new int[]{100, 0});
            } else {
                mRangleView.setValues(new int[]{(int) (spent * 100 / total), (int) ((total - spent) * 100 / total)});
                mRangleView.setStartRad(-75 - (int) (spent * 180 / total));
            }
            lineTextView1.setText(StringUtils.isEmpty(entity.getMedical().getBnxfe()) ? "0.00" : entity.getMedical().getBnxfe());
            lineTextView2.setText(String.format("%.2f", total-spent));
        }
        mRangleViewLayout.addView(mRangleView, 0);
    }
}
