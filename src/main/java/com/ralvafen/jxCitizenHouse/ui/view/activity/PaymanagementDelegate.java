/*
 * Binds the payment-management screen of R.layout.activity_pay_managent. created() ties the title
 * bar to the presenter, which must be an Activity. It also stores the personal-info texts, avatar,
 * start-time and month texts, grade and address rows with their texts, the phone-number input and
 * the complete button. bindEvent() registers four of these with EventHelper.click: the time
 * selector row, the complete button, the grade chooser row and the address row. Every field has a
 * getter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.CircleImageView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class PaymanagementDelegate extends AppDelegate {

    private TitleView title;
    private LinearLayout ly_select_time;

    private LinearLayout mChoosePayGrade;

    private TextView tvNmae;
    private TextView tvPersonNum;
    private TextView tvPersonLocal;

    private Button btnComplete;
    /**
     * Bound to R.id.et_phone_num and returned by getPhoneNum, names that do not follow the field's
     * own.
     */
    private EditText mPhoneNum;
    private TextView mTvStartT;

    private CircleImageView user_avatar;

    private TextView mTvMonth;

    /**
     * Separate from mTvGrade, with its own id and getter; the click target for choosing a grade is
     * the mChoosePayGrade row, not this text.
     */
    private TextView mTvChooseGrade;

    private LinearLayout mLocalAddress;
    private TextView mTvLocalAddress;
    private TextView mTvGrade;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_managent;
    }

    @Override
    public void created() {
        title = findViewById(R.id.title);
        title.bindActivity((Activity) mPresenter);
        ly_select_time = findViewById(R.id.ly_select_time);
        mChoosePayGrade = findViewById(R.id.mChoosePayGrade);

        tvNmae = findViewById(R.id.tvNmae);
        btnComplete = findViewById(R.id.btnComplete);
        tvPersonNum = findViewById(R.id.tvPersonNum);
        tvPersonLocal = findViewById(R.id.tvPersonLocal);
        mTvStartT = findViewById(R.id.mTvStartT);
        user_avatar = findViewById(R.id.user_avatar);
        mTvMonth = findViewById(R.id.mTvMonth);

        mTvChooseGrade = findViewById(R.id.mTvChooseGrade);

        mLocalAddress = findViewById(R.id.mLocalAddress);
        mTvLocalAddress = findViewById(R.id.mTvLocalAddress);
        mTvGrade = findViewById(R.id.mTvGrade);

        mPhoneNum = findViewById(R.id.et_phone_num);
    }

    public TextView getmTvChooseGrade() {
        return mTvChooseGrade;
    }

    public TitleView getTitle() {
        return title;
    }

    public LinearLayout getLy_select_time() {
        return ly_select_time;
    }

    public LinearLayout getmChoosePayGrade() {
        return mChoosePayGrade;
    }

    public TextView getTvNmae() {
        return tvNmae;
    }

    public TextView getTvPersonNum() {
        return tvPersonNum;
    }

    public TextView getTvPersonLocal() {
        return tvPersonLocal;
    }

    public Button getBtnComplete() {
        return btnComplete;
    }

    public TextView getmTvStartT() {
        return mTvStartT;
    }

    public CircleImageView getUser_avatar() {
        return user_avatar;
    }

    public TextView getmTvMonth() {
        return mTvMonth;
    }

    public TextView getmTvLocalAddress() {
        return mTvLocalAddress;
    }

    public LinearLayout getmLocalAddress() {
        return mLocalAddress;
    }

    public TextView getmTvGrade() {
        return mTvGrade;
    }

    public EditText getPhoneNum() {
        return mPhoneNum;
    }

    /**
     * Declared after the getters but still relies on created() having run; before it the four
     * fields are null and null views would be passed.
     */
    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter, ly_select_time, btnComplete, mChoosePayGrade, mLocalAddress);
    }
}
