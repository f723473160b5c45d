/*
 * Points nativeLibraryDir at a temporary folder, created if absent, before super.onCreate runs, so
 * the superclass's start-up already finds it set.
 */
package com.ralvafen.jxCitizenHouse;

import java.io.File;

/**
 * Robolectric's application for the tests (found by its name): gives Fresco's SoLoader the native
 * library folder that Robolectric leaves unset.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "jxCitizenHouse-native");
        dir.mkdirs();
        getApplicationInfo().nativeLibraryDir = dir.getPath();
        super.onCreate();
    }
}
