/*
 * Connects CommonCustomerServiceView to its inflated layout. The constructor looks up the phone
 * text view, the time text view and the rela_main container by id, stores the text views in the
 * target's fields, and sends clicks on rela_main to onItemClick through a debouncing listener.
 * unbind undoes all of this.
 */
package com.fendetor.main.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class CommonCustomerServiceView_ViewBinding implements Unbinder {
  private CommonCustomerServiceView target;

  private View viewRelaMain;

  @UiThread
  public CommonCustomerServiceView_ViewBinding(CommonCustomerServiceView target) {
    // The view inflates its layout into itself, so it serves as both the target and the source
    // searched for child views.
    this(target, target);
  }

  @UiThread
  public CommonCustomerServiceView_ViewBinding(final CommonCustomerServiceView target,
      View source) {
    this.target = target;

    View view;
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'tvServicePhone'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'tvServiceTime'", TextView.class);
    // Throws IllegalStateException naming onItemClick if rela_main is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rela_main, "method 'onItemClick'");
    viewRelaMain = view;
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
    CommonCustomerServiceView target = this.target;
    // unbind may run only once; a second call finds target cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServicePhone = null;
    target.tvServiceTime = null;

    viewRelaMain.setOnClickListener(null);
    viewRelaMain = null;
  }
}
