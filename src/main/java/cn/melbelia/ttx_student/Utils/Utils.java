package cn.melbelia.ttx_student.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    /**
     * Opens the one-to-one chat with account; without an account there is no one to chat with.
     */
    public static void tryStartP2PChatting(Context context, String account, String nickName) {
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(context, "暂时无法联系" + (nickName == null ? "" : nickName), Toast.LENGTH_SHORT).show();
            return;
        }
        NimUIKit.startP2PSession(context, account);
    }

    /**
     * versionCode of the installed app.
     */
    public static int packageCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Verification-code countdown: tv is disabled and shows the seconds left for 60 s, then gets
     * back its text.
     */
    public static void interval(final TextView tv) {
        final CharSequence text = tv.getText();
        tv.setEnabled(false);
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv.setText(text);
                tv.setEnabled(true);
            }
        }.start();
    }

    /**
     * An amount with exactly two decimals, e.g. "30.0" gives "30.00".
     */
    public static String ToMoney(String amount) {
        return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * True when s holds an emoji: the callers block the input then.
     */
    public static boolean containsEmoji(String s) {
        for (int i = 0; i < s.length(); ) {
            int codePoint = s.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * s without its emoji; null stays null.
     */
    public static String filterEmoji(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ) {
            int codePoint = s.codePointAt(i);
            if (!isEmoji(codePoint)) {
                sb.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }

    /**
     * Random key for an upload.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Emoji and pictographs, their joiner, keycap and variation selectors, and a lone surrogate
     * (half of a pair cut off).
     */
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xD800 && codePoint <= 0xDFFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3;
    }
}
