package pub.devrel.easypermissions;

/*
 * Stand-in for EasyPermissions' AppSettingsDialog (pub.devrel.easypermissions; the served 3.0.0 is
 * built on AndroidX): an AlertDialog saying why a permanently denied permission is needed, whose
 * positive button opens this app's page in the system settings.
 */

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    private final Builder mBuilder;

    private AppSettingsDialog(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        final Activity activity = mBuilder.mActivity;
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(mBuilder.mTitle)
                .setMessage(mBuilder.mRationale)
                .setPositiveButton(mBuilder.mPositiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike EasyPermissions, which opens this settings page for a result so
                        // the host hears of the return in onActivityResult, this stub starts it
                        // without a result, so no callback follows when the user comes back.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton(mBuilder.mNegativeButton, null)
                .show();
    }

    public static class Builder {
        private final Activity mActivity;
        private int mTitle;
        private String mRationale;
        private int mPositiveButton = android.R.string.ok;
        private int mNegativeButton = android.R.string.cancel;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setTitle(int title) {
            mTitle = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        public Builder setPositiveButton(int textId) {
            mPositiveButton = textId;
            return this;
        }

        public Builder setNegativeButton(int textId) {
            mNegativeButton = textId;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
