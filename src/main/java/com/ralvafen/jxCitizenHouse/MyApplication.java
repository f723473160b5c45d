/*
 * Sets up the app-wide libraries at process start and keeps the shared position in
 * GlobalConfig.GPS current. onCreate initialises Fresco, Universal Image Loader, logging and JPush
 * push before any screen runs. startLocation must be called separately. It sends the last known
 * fix and all later updates from every enabled provider into the single locationListener, which
 * overwrites the two coordinate strings.
 */
package com.ralvafen.jxCitizenHouse;

import android.app.Application;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;

import cn.jpush.android.api.JPushInterface;

public class MyApplication extends Application {
    /** 缴费档次是否可选，"1" 可选（ChooseGradedapter 按行写入） */
    public static String IS_ENABLE = "1";

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Logger.addLogAdapter(new AndroidLogAdapter());
        JPushInterface.init(this);
    }

    /** 位置写进 GlobalConfig.GPS（十进制度数）；只有一个，重复登记只更新原来的请求 */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            GlobalConfig.GPS.Latitude = String.valueOf(location.getLatitude());
            GlobalConfig.GPS.Longitude = String.valueOf(location.getLongitude());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * 定位：已知位置和之后的每次更新都交给 locationListener；没有定位权限时什么都不做
     */
    public void startLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // getProviders(true) lists only enabled providers, so with none enabled the loop does
            // nothing and the defaults in GlobalConfig.GPS stay.
            for (String provider : manager.getProviders(true)) {
                // The cached fix goes through the same listener, so the coordinates are set at
                // once instead of waiting for the first update.
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    locationListener.onLocationChanged(last);
                }
                // Asks for updates at most every 10000 ms with a minimum distance of 0, so every
                // fix of each enabled provider reaches the listener.
                manager.requestLocationUpdates(provider, 10000, 0, locationListener);
            }
        } catch (SecurityException e) {
            // 没有定位权限：保留默认位置
        }
    }
}
