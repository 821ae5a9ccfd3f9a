/*
 * Dialog in the shared dialog style that inflates its fixed reminder layout in onCreate, so its
 * views exist only once it is created or first shown.
 */
package com.talvenix.xzg.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.talvenix.xzg.R;

public class GcRemindDialog extends Dialog {

    public GcRemindDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_gc_remind);
    }
}
