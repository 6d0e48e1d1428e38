// Stand-in: an empty name that Glide 3.8.0's Glide.with overloads need to compile; the app uses no Fragment.
package android.support.v4.app;

public class Fragment {
}
