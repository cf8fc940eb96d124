/*
 * Connects TaskTextFragment's annotated view fields to the inflated layout and releases them
 * again. The constructor lets the TaskBaseFragment binding fill the base fields first, then looks
 * up six views by id; unbind clears them before handing over to the parent binding.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.bridato.flexiblerichtextview.FlexibleRichTextView;
import com.library.widget.NGridView;

public class TaskTextFragment_ViewBinding extends TaskBaseFragment_ViewBinding {
  private TaskTextFragment target;

  @UiThread
  public TaskTextFragment_ViewBinding(TaskTextFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing from source or the view has a different type, so a
    // layout change shows up at bind time.
    target.mTvQuestions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'mTvQuestions'", FlexibleRichTextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", EditText.class);
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", NGridView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mGvPicQuestions = Utils.findRequiredViewAsType(source, R.id.gv_pic_questions, "field 'mGvPicQuestions'", NGridView.class);
  }

  @Override
  public void unbind() {
    TaskTextFragment target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestions = null;
    target.mTvReply = null;
    target.mGvPic = null;
    target.mTvNum = null;
    target.mTvType = null;
    target.mGvPicQuestions = null;

    super.unbind();
  }
}
