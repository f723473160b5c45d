/*
 * Fills a household-record screen from a HouseholdEntity: text rows for the name, the masked ID
 * number, sex and other details, plus a photo decoded from Base64. The title bar is bound to the
 * presenter, which must be a HouseholdActivity or the cast in created() throws.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.HouseholdEntity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.HouseholdActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.ralvafen.jxCitizenHouse.ui.weight.TwoTextView;
import com.ralvafen.jxCitizenHouse.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yanglaoClient.mvp.util.core.StringUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

public class HouseholdDelegate extends AppDelegate {
    private TitleView mTitleView;

    private SimpleDraweeView mPhoto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_household;
    }

    @Override
    public void created() {
        super.created();
        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.bindActivity((HouseholdActivity) mPresenter);
        mPhoto = findViewById(R.id.mPhoto);
    }

    public void setData(HouseholdEntity entity) {
        setText(R.id.mName, entity.getData().getName());
        // The ID value must have at least 18 characters or substring throws; an 18-character value
        // keeps characters 0–5 and 14–17 and puts eight asterisks in place of those between.
        setText(R.id.mIdCard, entity.getData().getSfz().substring(0, 6) + "********" + entity.getData().getSfz().substring(14, 18));
        setText(R.id.sex, entity.getData().getSex());
        setText(R.id.minorities, entity.getData().getMinorities());
        setText(R.id.qualifications, entity.getData().getQualifications());
        setText(R.id.marital, entity.getData().getMarital());
        setText(R.id.street, entity.getData().getAddress());
        mPhoto.setImageBitmap(ImageUtils.getBitmapByBase64(entity.getData().getPhoto()));
    }

    /**
     * Empty values are skipped, so such a row keeps whatever it showed before instead of going
     * blank.
     */
    private void setText(int id, String msg) {
        TwoTextView view = findViewById(id);
        if (!StringUtils.isEmpty(msg)) {
            view.setData(msg);
        }
    }
}
