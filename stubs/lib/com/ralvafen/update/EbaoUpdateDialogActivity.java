// Stand-in for the vendor's update module (not served): its update screen. It shows the version it is handed
// (extra "response") and its 下载 button saves that version's package, from the replacement server, as
// <md5>.apk in the app's UpdateUtils.downloadDir, where UpdateUtils.downloadedFile looks for it.
package com.ralvafen.update;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvafen.jxCitizenHouse.utils.UpdateUtils;
import com.ralvafen.update.common.EbaoUpdate;
import com.ralvafen.update.common.EbaoUpdateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class EbaoUpdateDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EbaoUpdateInfo info = (EbaoUpdateInfo) getIntent().getSerializableExtra("response");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView version = new TextView(this);
        version.setText("发现新版本 " + info.new_version);
        root.addView(version);
        final Button download = new Button(this);
        download.setText("下载");
        root.addView(download);
        setContentView(root);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download.setEnabled(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean saved;
                        try {
                            byte[] apk = EbaoUpdate.download(info);
                            File dir = UpdateUtils.downloadDir(EbaoUpdateDialogActivity.this);
                            try (OutputStream out = new FileOutputStream(new File(dir, info.new_md5 + ".apk"))) {
                                out.write(apk);
                            }
                            saved = true;
                        } catch (Exception e) {
                            saved = false;
                        }
                        final boolean ok = saved;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EbaoUpdateDialogActivity.this, ok ? "下载完成" : "下载失败", Toast.LENGTH_SHORT).show();
                                if (ok) {
                                    finish();
                                } else {
                                    download.setEnabled(true);
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }
}
