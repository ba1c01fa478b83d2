/*
 * An Application subclass that wires up third-party SDKs once per process. A static block
 * registers default pull-to-refresh header and footer factories at class load, before any layout
 * is built. onCreate then stores the context in a static field and initialises push, crash
 * reporting, preferences, speech and image loading in sequence. getContextInstance returns that
 * stored context, so it is null until onCreate has run.
 */
package com.sellevan.xingcheng.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.sharedpreference.PrefsHelper;
import com.sellevan.xingcheng.util.TTSUtils;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashSet;
import java.util.Set;

public class App extends MultiDexApplication {

    /**
     * Null until onCreate assigns it.
     */
    private static Context applicationContext;

    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {

        layout.setPrimaryColorsId(android.R.color.white, R.color.colorPrimary);//全局设置主题颜色
        return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(
                (context, layout) ->
                        new ClassicsFooter(context).setDrawableSize(20));

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getContextInstance is already non-null during the initialisation
        // calls below.
        applicationContext = this;
        MobSDK.init(this);
        JPushInterface.init(this);     		// 初始化JPush
        //bugly
        CrashReport.initCrashReport(getApplicationContext(), getString(R.string.bugly_app_key), true);

        //初始化shardpreference
        PrefsHelper.init(this);

        TTSUtils.getInstance().init();

        //初始化fresco
        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new RequestLoggingListener());
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and drops alpha, and
        // downsampling lets large images decode at reduced size.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setRequestListeners(requestListeners)
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();
        Fresco.initialize(this, config);
    }

    public static Context getContextInstance() {
        return applicationContext;
    }

}
