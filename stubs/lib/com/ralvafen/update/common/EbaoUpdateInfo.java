// Stand-in for the vendor's update module (not served): only the members this app and the update dialog read.
package com.ralvafen.update.common;

import java.io.Serializable;

/** 一次检查更新的结果 */
public class EbaoUpdateInfo implements Serializable {
    public boolean isUpdate;
    public String new_version;
    public String update_log;
    public String apk_url;
    public String new_md5;
}
