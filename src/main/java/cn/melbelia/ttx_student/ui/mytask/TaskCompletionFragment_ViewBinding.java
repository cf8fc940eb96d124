/*
 * Connects the four view fields of TaskCompletionFragment to their views after the base class's
 * binding, and on unbind empties them before unbinding the base. A second call to unbind throws.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.bridato.flexiblerichtextview.FlexibleRichTextView;

public class TaskCompletionFragment_ViewBinding extends TaskBaseFragment_ViewBinding {
  private TaskCompletionFragment target;

  @UiThread
  public TaskCompletionFragment_ViewBinding(TaskCompletionFragment target, View source) {
    super(target, source);

    this.target = target;

    // If a required id is missing from the layout, binding fails with an error that names the
    // field.
    target.mTvQuestions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'mTvQuestions'", FlexibleRichTextView.class);
    target.mRvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'mRvReply'", RecyclerView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskCompletionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so repeating unbind reaches the guard above.
    this.target = null;

    target.mTvQuestions = null;
    target.mRvReply = null;
    target.mTvNum = null;
    target.mTvType = null;

    super.unbind();
  }
}
