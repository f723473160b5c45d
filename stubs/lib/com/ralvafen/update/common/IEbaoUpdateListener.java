// Stand-in for the vendor's update module (not served): only the members this app calls.
package com.ralvafen.update.common;

public interface IEbaoUpdateListener {
    void onUpdate(int state, EbaoUpdateInfo info);
}
