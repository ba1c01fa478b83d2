/** Stand-in for multidex MultiDexApplication (android.support.multidex): a plain Application. */
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
