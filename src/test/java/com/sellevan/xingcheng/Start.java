/*
 * Runs the app under Robolectric the way a launcher would. It starts a shop service on a local
 * port and opens SplashActivity with a MAIN/LAUNCHER intent. It then builds each activity that the
 * current screen starts, until a screen starts nothing. Finally it waits, runs the main looper,
 * prints the last screen's class and all of its visible non-empty texts, and stops the service.
 */
package com.sellevan.xingcheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellevan.xingcheng.presentation.ui.main.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopservice.ShopService;

/**
 * Starts the app in its host (a start, not a test): the shop-service stand-in on 127.0.0.1, then
 * SplashActivity from the launcher intent; follows the screens it opens and prints the one showing.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ShopService shop = ShopService.start(0);
        System.setProperty("api.host", "http://127.0.0.1:" + shop.port() + "/");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // getNextStartedActivity consumes the intent, so each round moves forward one screen. The
        // loop ends at the first screen that started nothing.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // No io hook is installed here, so this plain wait gives background requests time to
        // answer before the looper delivers their results.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing: " + screen.getClass().getName());
        if (!printTexts(screen.getWindow().getDecorView())) {
            System.out.println("  (no visible text)");
        }
        shop.stop();
    }

    private static boolean printTexts(View view) {
        boolean printed = false;
        // A view counts only if it is shown and is a TextView with text; empty labels are skipped.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
            printed = true;
        }
        // The loop condition stops at hidden views and at views that are not ViewGroups, so
        // children of a hidden parent are never printed. printed stays true once any descendant
        // has printed.
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printed |= printTexts(((ViewGroup) view).getChildAt(i));
        }
        return printed;
    }
}
