/*
 * Stand-in for SwipeBackActivity of the swipebacklayout library (me.imid.swipebacklayout:library),
 * which no registry serves. An AppCompatActivity that hands out its SwipeBackLayout settings.
 */
package me.imid.swipebacklayout.lib.app;

import android.support.v7.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {

    private final SwipeBackLayout mSwipeBackLayout = new SwipeBackLayout();

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
