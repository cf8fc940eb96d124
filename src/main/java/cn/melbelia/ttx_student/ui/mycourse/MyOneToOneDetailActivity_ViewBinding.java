/*
 * Binds each view field of MyOneToOneDetailActivity to its view in the layout and clears them
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches a given root. Each lookup throws at once if an id is missing or its
 * view has the wrong type, and the message names the field. unbind may succeed only once: it drops
 * the activity reference and sets every field to null.
 */
package cn.melbelia.ttx_student.ui.mycourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class MyOneToOneDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the binding as already cleared.
     */
    private MyOneToOneDetailActivity target;

    @UiThread
    public MyOneToOneDetailActivity_ViewBinding(MyOneToOneDetailActivity target) {
        // Searches the decor view, so the activity's content view must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOneToOneDetailActivity_ViewBinding(MyOneToOneDetailActivity target, View source) {
        this.target = target;

        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        target.mTvSubDetail = Utils.findRequiredViewAsType(source, R.id.tv_sub_detail, "field 'mTvSubDetail'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvClassTips = Utils.findRequiredViewAsType(source, R.id.tv_class_tips, "field 'mTvClassTips'", TextView.class);
        target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'mIv01'", ImageView.class);
        target.mIv02 = Utils.findRequiredViewAsType(source, R.id.iv02, "field 'mIv02'", ImageView.class);
        target.mIv03 = Utils.findRequiredViewAsType(source, R.id.iv03, "field 'mIv03'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mLlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
        target.mBtnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'mBtnEvaluate'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyOneToOneDetailActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of the activity's view fields fails with a NullPointerException, so
        // callbacks that outlive the view, such as a late network response, must not touch them.
        target.mTvSubject = null;
        target.mTvSubDetail = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mTvUnit = null;
        target.mTvTime = null;
        target.mTvStatus = null;
        target.mTvClassTips = null;
        target.mIv01 = null;
        target.mIv02 = null;
        target.mIv03 = null;
        target.mTvRight = null;
        target.mLlTeacher = null;
        target.mBtnEvaluate = null;
    }
}
