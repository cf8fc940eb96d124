package cn.melbelia.ttx_student.ui;

import com.library.activity.BaseActivity;

/**
 * Base of the screens that sit behind the login (and so beside the IM login). They use only what
 * BaseActivity gives them.
 */
public abstract class NimBaseActivity extends BaseActivity {
}
