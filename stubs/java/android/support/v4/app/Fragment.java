// Stand-in for the old support library's Fragment (not served on Maven Central). The served
// yanzhenjie permission and ARouter jars still name it in signatures; the app uses androidx.
package android.support.v4.app;

public class Fragment {
}
