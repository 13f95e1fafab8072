/*
 * Wires MutualRecordDialog's views: it assigns mRecyleView and sends clicks on the confirm button
 * and the header image to onItemClick through debouncing listeners. The clickable views are kept
 * in fields so that unbind can detach their listeners, and unbind may run only once.
 */
package com.fendetor.publish.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class MutualRecordDialog_ViewBinding implements Unbinder {
    private MutualRecordDialog target;

    private View view7f080083;
    private View view7f080332;

    @UiThread
    public MutualRecordDialog_ViewBinding(MutualRecordDialog target) {
        // Searches the dialog's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MutualRecordDialog_ViewBinding(final MutualRecordDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type, instead of
        // leaving a null field.
        target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onItemClick'");
        view7f080083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pub_mem_share_record_img, "method 'onItemClick'");
        view7f080332 = view;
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
        MutualRecordDialog target = this.target;
        // target is nulled before the fields are cleared, so a second call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyleView = null;

        view7f080083.setOnClickListener(null);
        view7f080083 = null;
        view7f080332.setOnClickListener(null);
        view7f080332 = null;
    }
}
