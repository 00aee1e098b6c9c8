/*
 * Keeps the running Application object in a static field, set in onCreate, so that any code can
 * reach it through getInstance.
 */
package com.ixvelia.tonggaoguanjia;

import android.app.Application;

/**
 * @Description:应用入口
 */
public class MokaApplication extends Application {

    private static MokaApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MokaApplication getInstance() {
        return instance;
    }
}
