/*
 * Connects each view field of TaskChioceFragment to its view in the inflated layout, and empties
 * those fields again on unbind. The base class's binding runs first in the constructor and last in
 * unbind, so the base fields exist before these and outlive them.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.bridato.flexiblerichtextview.FlexibleRichTextView;
import com.library.widget.NGridView;

public class TaskChioceFragment_ViewBinding extends TaskBaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  private TaskChioceFragment target;

  @UiThread
  public TaskChioceFragment_ViewBinding(TaskChioceFragment target, View source) {
    // Binds the fields of the base fragment before the choice-specific ones.
    super(target, source);

    this.target = target;

    // Each lookup is required: if the id is missing from the layout, binding fails with an error
    // that names the field in the quoted text.
    target.mTvQuestions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'mTvQuestions'", FlexibleRichTextView.class);
    target.mRvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'mRvReply'", RecyclerView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mIvRightWrong = Utils.findRequiredViewAsType(source, R.id.iv_right_wrong, "field 'mIvRightWrong'", ImageView.class);
    target.mTvLookAnswer = Utils.findRequiredViewAsType(source, R.id.tv_look_answer, "field 'mTvLookAnswer'", TextView.class);
    target.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);
    target.mTvTeacherNotation = Utils.findRequiredViewAsType(source, R.id.tv_teacher_notation, "field 'mTvTeacherNotation'", TextView.class);
    target.mGvPicTeacherNotation = Utils.findRequiredViewAsType(source, R.id.gv_pic_teacher_notation, "field 'mGvPicTeacherNotation'", NGridView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mLlAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'mLlAnswer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskChioceFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so any later unbind sees null and stops.
    this.target = null;

    target.mTvQuestions = null;
    target.mRvReply = null;
    target.mTvAnswer = null;
    target.mIvRightWrong = null;
    target.mTvLookAnswer = null;
    target.mLlResult = null;
    target.mTvTeacherNotation = null;
    target.mGvPicTeacherNotation = null;
    target.mTvNum = null;
    target.mTvType = null;
    target.mLlAnswer = null;

    // The base fields are cleared after this class's own fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
