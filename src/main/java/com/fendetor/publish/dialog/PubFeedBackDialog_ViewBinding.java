/*
 * Binds PubFeedBackDialog's edit field and sends clicks on the submit button and close icon to its
 * onItemClick, which tells them apart by view id. Each clickable view is stored so that unbind can
 * clear its listener, and after that a second unbind call is refused.
 */
package com.fendetor.publish.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class PubFeedBackDialog_ViewBinding implements Unbinder {
    private PubFeedBackDialog target;

    private View view7f080320;
    private View view7f080324;

    @UiThread
    public PubFeedBackDialog_ViewBinding(PubFeedBackDialog target) {
        // Searches the dialog's decor view, so it only finds the views once the content view has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PubFeedBackDialog_ViewBinding(final PubFeedBackDialog target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout lacks this id or if the view is not an EditText.
        target.mEditTxt = Utils.findRequiredViewAsType(source, R.id.pub_mem_edittxt, "field 'mEditTxt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.pub_mem_btn, "method 'onItemClick'");
        view7f080320 = view;
        // The debouncing listener filters near-simultaneous repeat taps before they reach
        // onItemClick, so a quick double tap does not submit the text twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pub_mem_img_close, "method 'onItemClick'");
        view7f080324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PubFeedBackDialog target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTxt = null;

        view7f080320.setOnClickListener(null);
        view7f080320 = null;
        view7f080324.setOnClickListener(null);
        view7f080324 = null;
    }
}
