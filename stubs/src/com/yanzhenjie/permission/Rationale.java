package com.yanzhenjie.permission;

/*
 * Stand-in for AndPermission's Rationale (com.yanzhenjie.permission): a paused request, which goes
 * on asking (resume) or ends as denied (cancel) after the user has read why it is needed.
 */

public interface Rationale {
    void cancel();

    void resume();
}
