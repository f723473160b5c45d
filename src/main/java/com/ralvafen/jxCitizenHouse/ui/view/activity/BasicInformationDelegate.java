/*
 * Fills the basic information screen from one BasicInformationEntity. created() looks up every
 * text field, status icon and the photo view. setData() copies the base data into the text fields
 * and the insured info into the five status icons. The ID number is masked before display, the sex
 * and nation codes are turned into labels, and the photo arrives as Base64 and is decoded into a
 * bitmap. setStatus() and getSex() are the two private lookups used along the way.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.BasicInformationEntity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.BasicInformationActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.CircleImageView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.ralvafen.jxCitizenHouse.utils.ImageUtils;
import com.yanglaoClient.mvp.util.core.StringUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

public class BasicInformationDelegate extends AppDelegate {

    private TitleView mTitleView;
    private TextView mName, mCode;
    private TextView mIDCard, mSocialCard;
    private TextView mSex, mTel;
    private TextView mAddress, mUnitAddress;
    private TextView mUnitName;
    private TextView mNation;

    private ImageView mPension, mMedical;
    private ImageView mLoseWork, mBirth;
    private ImageView mInjury;


    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_information;
    }

    @Override
    public void created() {
        super.created();
        mName = findViewById(R.id.mName);
        mCode = findViewById(R.id.mCode);
        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.bindActivity((BasicInformationActivity) mPresenter);
        mIDCard = findViewById(R.id.mIDCard);
        mSocialCard = findViewById(R.id.mSocialCard);
        mSex = findViewById(R.id.mSex);
        mTel = findViewById(R.id.mTel);
        mAddress = findViewById(R.id.mAddress);
        mUnitAddress = findViewById(R.id.mUnitAddress);
        mUnitName = findViewById(R.id.mUnitName);
        mNation=findViewById(R.id.mNation);

        mPension = findViewById(R.id.mPension);
        mMedical = findViewById(R.id.mMedical);
        mLoseWork = findViewById(R.id.mLoseWork);
        mBirth = findViewById(R.id.mBirth);
        mInjury = findViewById(R.id.mInjury);
        circleImageView= findViewById(R.id.itemImage);

    }

    /**
     * Declared after created() but assigned there like the other views; it shows the decoded
     * photo.
     */
    private CircleImageView circleImageView;

    /**
     * Must run after created(), since every view used here is found there.
     */
    public void setData(BasicInformationEntity entity) {
        BasicInformationEntity.BaseDataBean baseDataBean = entity.getBase_data();
        BasicInformationEntity.InsuredInfoBean insuredInfoBean = entity.getInsured_info();

        setText(mName, baseDataBean.getName());
        setText(mCode, baseDataBean.getSocial_no());
        String cardNo=baseDataBean.getCardno();
        // Only 18-character numbers are masked: the first 6 and last 4 characters stay and the 8
        // middle ones become asterisks, e.g. 123456789012345678 shows as 123456********5678. Any
        // other length is shown unchanged.
        if (cardNo.length()==18) {
            cardNo=cardNo.substring(0,6)+"********"+cardNo.substring(14,18);
        }
        setText(mIDCard,cardNo );
        String certNo=baseDataBean.getCertno();
        setText(mSocialCard, certNo);
        setText(mSex, getSex(baseDataBean.getSex()));
        setText(mAddress, baseDataBean.getAddress());
        setText(mUnitAddress, baseDataBean.getCompany_address());
        setText(mTel, baseDataBean.getPhone_no());
        // Code 01 maps to the first label; any other code, including an empty one, maps to the
        // second.
        setText(mNation,baseDataBean.getNational().equals("01")?"汉族":"少数民族");

        setText(mUnitName, baseDataBean.getInsured_company());

        setStatus(mPension, insuredInfoBean.getProvide_age());
        setStatus(mMedical, insuredInfoBean.getMedical());
        setStatus(mLoseWork, insuredInfoBean.getLose_work());
        setStatus(mBirth, insuredInfoBean.getBrith());
        setStatus(mInjury, insuredInfoBean.getInjury());
        circleImageView.setImageBitmap(ImageUtils.getBitmapByBase64(entity.getBase_data().getPhoto()));
    }

    /**
     * 设置指定的参保状态
     *
     * @param image
     * @param code
     */
    private void setStatus(ImageView image, String code) {
        // There are three outcomes. A code that StringUtils.isEmpty accepts shows the weicanbao
        // icon, codes 1 and 2 show xuanzegou, and any other value shows weidaozhang.
        if (StringUtils.isEmpty(code)) {
            image.setImageResource(R.mipmap.weicanbao);
            return;
        }
        if (code.equals("1") || code.equals("2")) {
            image.setImageResource(R.mipmap.xuanzegou);
            return;
        }
        image.setImageResource(R.mipmap.weidaozhang);
    }

    /**
     * 根据字段值确定性别
     *
     * @param code
     * @return
     */
    private String getSex(String code) {
        String string = "";
        // Codes 0 to 3 map to four labels; any other code matches no case and returns the empty
        // string.
        switch (code) {
            case "0":
                string = "未知";
                break;
            case "1":
                string = "男";
                break;
            case "2":
                string = "女";
                break;
            case "3":
                string = "未说明";
                break;
        }
        return string;
    }
}
