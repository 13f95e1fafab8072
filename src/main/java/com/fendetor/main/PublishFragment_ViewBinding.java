/*
 * ButterKnife binding for PublishFragment. The constructor finds the ViewPager and header view in
 * source and assigns them to the target's fields; the lookup fails if either view is missing or
 * has the wrong type. unbind nulls those fields and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.fendetor.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.main.views.HomePublishHeaderSub;
import com.fendetor.rock.R;

public class PublishFragment_ViewBinding implements Unbinder {
    private PublishFragment target;

    @UiThread
    public PublishFragment_ViewBinding(PublishFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.subHeader = Utils.findRequiredViewAsType(source, R.id.home_publish_header_sub, "field 'subHeader'", HomePublishHeaderSub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.subHeader = null;
    }
}
