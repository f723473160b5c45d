// Stand-in for the vendor's update module (not served): the members this app and the module's update screen read.
package com.ralvafen.update.common;

import java.io.Serializable;

/** 一次检查更新的结果 */
public class EbaoUpdateInfo implements Serializable {
    public boolean isUpdate;
    public String new_md5;
    public String new_version;
    public String new_code;
}
