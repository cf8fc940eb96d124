/*
 * Stand-in for SwipeBackLayout of the swipebacklayout library (me.imid.swipebacklayout:library),
 * which no registry serves. It only keeps the settings the app makes; there is no swipe gesture.
 */
package me.imid.swipebacklayout.lib;

public class SwipeBackLayout {

    public static final int EDGE_LEFT = 1;

    private int mEdgeFlags = EDGE_LEFT;
    private int mScrimColor;
    private boolean mEnableGesture = true;

    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlags = edgeFlags;
    }

    public void setScrimColor(int color) {
        mScrimColor = color;
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }
}
