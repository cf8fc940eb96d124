/*
 * Stand-in for SwipeBackLayout of the swipebacklayout library (me.imid.swipebacklayout:library),
 * which no registry serves. There is no swipe gesture, so the settings the app makes do nothing.
 */
package me.imid.swipebacklayout.lib;

public class SwipeBackLayout {

    public static final int EDGE_LEFT = 1;

    public void setEdgeTrackingEnabled(int edgeFlags) {
    }

    public void setScrimColor(int color) {
    }

    public void setEnableGesture(boolean enable) {
    }
}
