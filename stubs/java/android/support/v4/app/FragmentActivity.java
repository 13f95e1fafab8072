// Stand-in for the old support library's FragmentActivity (not served on Maven Central). Glide
// 3.7.0 names it: Glide.with(FragmentActivity) takes part in overload resolution, and Glide checks
// instanceof on it at run time. The app's activities are androidx ones, so none is an instance.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
