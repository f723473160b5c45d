/*
 * Shows the profile screen. The name and masked certificate number come from the intent extras
 * that actionActivity sets. The avatar is decoded from the photo string cached in preferences,
 * which PersonalCenterActivity writes after loading the profile. An image URI handed to
 * onReturnImageUri replaces the avatar on screen only; nothing is stored or sent.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.PersonalDelegate;
import com.ralvafen.jxCitizenHouse.utils.ImageUtils;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.yanglaoClient.mvp.util.core.ScreenUtil;

import java.io.IOException;

/**
 * 个人资料
 */
public class PersonalDataActivity extends BaseActivity<PersonalDelegate> implements View.OnClickListener {
    private String user_identicard;
    private String user_name;
    private String avatarImage;

    /**
     * Both values travel as the extras "user_name" and "user_identicard", and created reads them
     * back under the same keys.
     */
    public static void actionActivity(Context context, String name, String cardno) {
        Intent intent = new Intent(context, PersonalDataActivity.class);
        intent.putExtra("user_name", name);
        intent.putExtra("user_identicard", cardno);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle bundle) {
        avatarImage = PreferencesManger.getImage(this);
        user_name = getIntent().getStringExtra("user_name");
        user_identicard = getIntent().getStringExtra("user_identicard");
        // Reads the cached photo, not an extra. It is empty or stale if the profile never loaded
        // in this session.
        loadImage(avatarImage);
        mView.getName().setData(user_name);
        mView.getId_card().setData(ScreenUtil.repalceBirthDayWithStar(user_identicard));
    }

    /**
     * The string is decoded as Base64 into a bitmap, whatever its parameter name says.
     */
    public void loadImage(String path) {
        mView.getAvatar().setImageBitmap(ImageUtils.getBitmapByBase64(path));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
                break;
        }
    }

    @Override
    public void onReturnImageUri(String path) {
        // Loads the full bitmap through the content resolver. On IOException the trace is printed
        // and the avatar stays unchanged.
        Uri parse = Uri.parse(path);
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), parse);
            mView.getAvatar().setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
