// Stand-in for AndroidX AppCompat's AppCompatActivity (not served here): hands on to the platform Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    public boolean onSupportNavigateUp() {
        return onNavigateUp();
    }

    /** The action bar's up arrow reaches onSupportNavigateUp, as in AppCompat. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return item.getItemId() == android.R.id.home ? onSupportNavigateUp() : super.onOptionsItemSelected(item);
    }
}
