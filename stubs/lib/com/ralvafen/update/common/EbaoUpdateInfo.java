// Stand-in for the vendor's update module (not served): only the members this app reads.
package com.ralvafen.update.common;

import java.io.Serializable;

/** 一次检查更新的结果 */
public class EbaoUpdateInfo implements Serializable {
    public boolean isUpdate;
    public String new_md5;
}
