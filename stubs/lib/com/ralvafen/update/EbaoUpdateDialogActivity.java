// Stand-in for the vendor's update module (not served): the update dialog screen. EbaoUpdate here never finds an update, so nothing opens it.
package com.ralvafen.update;

import android.app.Activity;

public class EbaoUpdateDialogActivity extends Activity {
}
