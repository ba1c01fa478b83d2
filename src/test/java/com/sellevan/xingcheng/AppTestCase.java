/*
 * Gives each test a freshly started shop service, points the app at it through the api.host
 * property, and resets the login state and the WeChat union id. Rx io work is redirected onto a
 * two-thread executor so settle() can tell when requests have finished. launch, click and loadMore
 * all settle before returning. Every launched activity is recorded and torn down after the test,
 * before the service stops.
 */
package com.sellevan.xingcheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.data.bean.sharedpreference.PrefsHelper;
import com.sellevan.xingcheng.presentation.ui.main.MainActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.login.LoginActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.login.MerchantsActivity;
import com.sellevan.xingcheng.presentation.ui.main.employee.MyShopActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import shopservice.ShopService;

/**
 * Runs each test against a fresh shop-service stand-in on 127.0.0.1; the app's io work goes to an
 * executor the test can wait on, so settle() returns once every request has been answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Two fixed threads with an unbounded queue, so work is never rejected. getActiveCount and
     * getQueue together show whether any request is still pending.
     */
    private static final ThreadPoolExecutor IO = new ThreadPoolExecutor(2, 2, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    protected ShopService shop;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startShopService() {
        // Port 0 lets start choose the port, and port() then reads back the one in use.
        shop = ShopService.start(0);
        System.setProperty("api.host", "http://127.0.0.1:" + shop.port() + "/");
        System.clearProperty("wechat.unionid");
        // From here on, every Schedulers.io() use in the app runs on IO, which is the executor
        // settle() watches.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(IO));
        // Cleared so that no test sees a login left behind by an earlier test.
        LocalDataManager.getInstance().clearLoginInfo();
        PrefsHelper.setIsFirstRun(false);
    }

    @After
    public void stopShopService() {
        for (ActivityController<?> controller : controllers) {
            // Steps each activity down through pause, stop and destroy in order, so it stops its
            // work before the service goes away.
            controller.pause().stop().destroy();
        }
        shop.stop();
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume. settle then lets its first
        // requests be answered before the test inspects it.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    /** Launches `cls` while the shop service can't be reached, so its first requests fail. */
    protected <T extends Activity> T launchUnreachable(Class<T> cls, Intent intent) {
        String host = System.getProperty("api.host");
        // Nothing is expected to listen on port 1, so requests made during this launch fail. The
        // finally block restores the real host even if launch throws, so later requests reach the
        // service again.
        System.setProperty("api.host", "http://127.0.0.1:1/");
        try {
            return launch(cls, intent);
        } finally {
            System.setProperty("api.host", host);
        }
    }

    protected MainActivity loginMerchant() {
        MerchantsActivity login = launch(MerchantsActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        // follow asserts that the login screen started MainActivity and launches it with that same
        // intent.
        return follow(login, MainActivity.class);
    }

    protected MyShopActivity loginEmployee() {
        // Sets the union id used by the employee's WeChat login; it must be set before the click.
        System.setProperty("wechat.unionid", "union-emp-1");
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.btn_login));
        return follow(login, MyShopActivity.class);
    }

    /** Asserts that `from` started an Activity of class `cls`, and returns its intent. */
    protected static Intent assertStarted(Activity from, Class<?> cls) {
        // Consumes the next started intent, so two calls in a row check two different starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Asserts that `from` started an Activity of class `cls` and launches it with that intent. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        return launch(cls, assertStarted(from, cls));
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    /** Runs the main looper until no request is in flight and no message is due. */
    protected void settle() {
        for (int i = 0; i < 500; i++) {
            // Runs every due main-thread message, including results posted back by io work that
            // has finished.
            shadowOf(Looper.getMainLooper()).idle();
            if (IO.getActiveCount() == 0 && IO.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle()) {
                // Once everything looks quiet, idles once more so that a result posted just as the
                // checks ran is delivered. It returns only if that delivery started no new io
                // work; otherwise the loop goes on.
                shadowOf(Looper.getMainLooper()).idle();
                if (IO.getActiveCount() == 0 && IO.getQueue().isEmpty()) {
                    return;
                }
            }
            try {
                // 500 rounds of 10 ms give roughly five seconds before the AssertionError.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("requests did not settle");
    }

    /** Stands for the pull-up gesture on the refresh layout around `list`. */
    protected void loadMore(View list) {
        ((SmartRefreshLayout) list.getParent()).autoLoadmore();
        // Assumes the list's direct parent is the SmartRefreshLayout. autoLoadmore fires its
        // load-more handler, and settle waits for the page to arrive.
        settle();
    }

    protected static int drawableOf(ImageView view) {
        // Returns the resource id the drawable was created from, so tests can compare it with
        // R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    protected static String toast() {
        // Only the most recent toast is visible here, so check it right after the action that
        // should raise it.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
