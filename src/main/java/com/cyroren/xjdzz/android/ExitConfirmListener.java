/*
 * Dialog button handler for an exit prompt that dismisses the dialog and then ends the whole
 * process with System.exit(0), rather than finishing the activity.
 */
package com.cyroren.xjdzz.android;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

    final AndroidLauncher launcher;

    ExitConfirmListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        System.exit(0);
    }
}
