/*
 * Binds nine required views of the settings screen into fields of SettingActivity and sends clicks
 * on every one of them to that activity's single onViewClicked method. The constructor does all
 * lookups up front, so a missing or wrongly typed view fails at construction rather than on first
 * use. Each clickable view is also kept in a field here so that unbind can detach its listener
 * later. unbind clears the activity's view fields and the listeners, and may run only once per
 * binding.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to detect that the bindings were
   * already cleared.
   */
  private SettingActivity target;

  /**
   * This field and the eight like it below hold the views that got click listeners, so unbind can
   * remove those listeners without looking the views up again.
   */
  private View view2131296888;

  private View view2131296874;

  private View view2131296899;

  private View view2131296864;

  private View view2131296883;

  private View view2131296905;

  private View view2131296884;

  private View view2131296903;

  private View view2131296439;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each view follows the same steps: find it, cast it into the activity's field, remember it
    // for unbind, then attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_remind, "field 'mLlRemind' and method 'onViewClicked'");
    target.mLlRemind = Utils.castView(view, R.id.ll_remind, "field 'mLlRemind'", LinearLayout.class);
    view2131296888 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine views call the same method, which must tell them apart by the view passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'mLlHelp' and method 'onViewClicked'");
    target.mLlHelp = Utils.castView(view, R.id.ll_help, "field 'mLlHelp'", LinearLayout.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teaching, "field 'mLlTeaching' and method 'onViewClicked'");
    target.mLlTeaching = Utils.castView(view, R.id.ll_teaching, "field 'mLlTeaching'", LinearLayout.class);
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "field 'mLlCustomer' and method 'onViewClicked'");
    target.mLlCustomer = Utils.castView(view, R.id.ll_customer, "field 'mLlCustomer'", LinearLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opinion, "field 'mLlOpinion' and method 'onViewClicked'");
    target.mLlOpinion = Utils.castView(view, R.id.ll_opinion, "field 'mLlOpinion'", LinearLayout.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'mLlVersion' and method 'onViewClicked'");
    target.mLlVersion = Utils.castView(view, R.id.ll_version, "field 'mLlVersion'", LinearLayout.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_our, "field 'mLlOur' and method 'onViewClicked'");
    target.mLlOur = Utils.castView(view, R.id.ll_our, "field 'mLlOur'", LinearLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'mLlUpdate' and method 'onViewClicked'");
    target.mLlUpdate = Utils.castView(view, R.id.ll_update, "field 'mLlUpdate'", LinearLayout.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the eight rows above, which are cast to LinearLayout, this binding is cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_drop_out, "field 'mBtnDropOut' and method 'onViewClicked'");
    target.mBtnDropOut = Utils.castView(view, R.id.btn_drop_out, "field 'mBtnDropOut'", Button.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null instead of the old views.
    target.mLlRemind = null;
    target.mLlHelp = null;
    target.mLlTeaching = null;
    target.mLlCustomer = null;
    target.mLlOpinion = null;
    target.mLlVersion = null;
    target.mLlOur = null;
    target.mLlUpdate = null;
    target.mBtnDropOut = null;

    // Each anonymous listener captures the activity, so removing the listeners keeps a view that
    // outlives the binding from keeping the activity reachable.
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
