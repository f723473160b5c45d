// Stand-in for the vendor's update module (not served): the dialog screen this app opens with the update info.
package com.ralvafen.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.update.common.EbaoUpdate;
import com.ralvafen.update.common.EbaoUpdateInfo;

/**
 * 显示 Intent 里 "response" 的更新信息：新版本号和更新说明；"立即更新"用浏览器打开安装包地址，"以后再说"关闭（强制更新时没有这个按钮）。
 */
public class EbaoUpdateDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EbaoUpdateInfo info = (EbaoUpdateInfo) getIntent().getSerializableExtra("response");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        TextView title = new TextView(this);
        title.setText("发现新版本 " + (info.new_version == null ? "" : info.new_version));
        TextView log = new TextView(this);
        log.setText(info.update_log == null ? "" : info.update_log);
        Button later = new Button(this);
        later.setText("以后再说");
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button now = new Button(this);
        now.setText("立即更新");
        now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.apk_url)));
                finish();
            }
        });
        layout.addView(title);
        layout.addView(log);
        layout.addView(now);
        if (!EbaoUpdate.isUpdateForce()) {
            layout.addView(later);
        }
        setContentView(layout);
    }
}
