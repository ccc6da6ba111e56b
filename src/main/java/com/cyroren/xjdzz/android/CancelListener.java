/*
 * Dialog button handler that only dismisses its dialog, leaving the game running.
 */
package com.cyroren.xjdzz.android;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final AndroidLauncher launcher;

    CancelListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
