/*
 * Connects MyCourseFragment's annotated fields and its onViewClicked handler to the views of an
 * inflated layout, and later undoes that connection. The constructor finds each required view by
 * id and writes it into the fragment's fields. It gives each of the four tab views a click
 * listener that forwards to onViewClicked. unbind clears those fields and removes the listeners,
 * and it may run only once after construction.
 */
package cn.melbelia.ttx_student.ui.mycourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.library.widget.refreshlayout.RefreshLayout;

public class MyCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings were already cleared.
   */
  private MyCourseFragment target;

  /**
   * Own references to the tab views so that unbind can remove their listeners even though it nulls
   * the fragment's fields.
   */
  private View tv01View;
  private View tv02View;
  private View tv03View;
  private View tv04View;

  @UiThread
  public MyCourseFragment_ViewBinding(final MyCourseFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", RefreshLayout.class);
    // Tabs are looked up as plain Views and then cast, because the same view serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv01, "field 'mTv01' and method 'onViewClicked'");
    target.mTv01 = Utils.castView(view, R.id.tv01, "field 'mTv01'", TextView.class);
    tv01View = view;
    // The debouncing listener drops clicks that come right after another one, so a quick double
    // tap doesn't trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv02, "field 'mTv02' and method 'onViewClicked'");
    target.mTv02 = Utils.castView(view, R.id.tv02, "field 'mTv02'", TextView.class);
    tv02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv03, "field 'mTv03' and method 'onViewClicked'");
    target.mTv03 = Utils.castView(view, R.id.tv03, "field 'mTv03'", TextView.class);
    tv03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv04, "field 'mTv04' and method 'onViewClicked'");
    target.mTv04 = Utils.castView(view, R.id.tv04, "field 'mTv04'", TextView.class);
    tv04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the fields can still be cleared after this.target is set to
    // null. A second call finds null and throws.
    MyCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mLlEmpty = null;
    target.mRefLayout = null;
    target.mTv01 = null;
    target.mTv02 = null;
    target.mTv03 = null;
    target.mTv04 = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment through the
    // anonymous click handlers.
    tv01View.setOnClickListener(null);
    tv01View = null;
    tv02View.setOnClickListener(null);
    tv02View = null;
    tv03View.setOnClickListener(null);
    tv03View = null;
    tv04View.setOnClickListener(null);
    tv04View = null;
  }
}
