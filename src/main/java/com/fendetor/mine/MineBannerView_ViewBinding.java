/*
 * Looks up the banner's pager and indicator in a given source view, stores them on a
 * MineBannerView, and clears them again on unbind.
 */
package com.fendetor.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.rock.R;
import com.fendetor.widget.indicator.LinePageIndicator;

public class MineBannerView_ViewBinding implements Unbinder {
    private MineBannerView target;

    @UiThread
    public MineBannerView_ViewBinding(MineBannerView target) {
        this(target, target);
    }

    @UiThread
    public MineBannerView_ViewBinding(MineBannerView target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the named type; the quoted text names
        // the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mine_banner_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mLinePagerIndicator = Utils.findRequiredViewAsType(source, R.id.mine_banner_indicator, "field 'mLinePagerIndicator'", LinePageIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineBannerView target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mLinePagerIndicator = null;
    }
}
