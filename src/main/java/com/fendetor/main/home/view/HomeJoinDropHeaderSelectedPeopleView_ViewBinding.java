/*
 * Connects HomeJoinDropHeaderSelectedPeopleView to its layout. The constructor finds the summary
 * text, the SelectedPeopleView and four clickable views by id, casts each to its field's type and
 * stores it in the target. The checkbox, the agreement text, the agreement link and the join
 * button all send clicks to the single onViewOnClick, which tells them apart by view id. Each
 * clickable view is also kept here so that unbind can detach its listener after clearing the
 * target's fields.
 */
package com.fendetor.main.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.rock.R;

public class HomeJoinDropHeaderSelectedPeopleView_ViewBinding implements Unbinder {
  private HomeJoinDropHeaderSelectedPeopleView target;

  private View viewCheckboxAgreement;

  private View viewAgreementUrl;

  private View viewAgreement;

  private View viewJoinMutualBtn;

  @UiThread
  public HomeJoinDropHeaderSelectedPeopleView_ViewBinding(
      HomeJoinDropHeaderSelectedPeopleView target) {
    // The custom view inflates its layout into itself, so it serves as both the target and the
    // source that is searched.
    this(target, target);
  }

  @UiThread
  public HomeJoinDropHeaderSelectedPeopleView_ViewBinding(
      final HomeJoinDropHeaderSelectedPeopleView target, View source) {
    this.target = target;

    View view;
    target.tvMemberSelectedDesc = Utils.findRequiredViewAsType(source, R.id.tv_selected_desc, "field 'tvMemberSelectedDesc'", TextView.class);
    // A missing id throws IllegalStateException whose message includes this description, and
    // castView fails the same way if the view has a different type.
    view = Utils.findRequiredView(source, R.id.iv_checkbox_agreement, "field 'ivCheckboxAgreement' and method 'onViewOnClick'");
    target.ivCheckboxAgreement = Utils.castView(view, R.id.iv_checkbox_agreement, "field 'ivCheckboxAgreement'", ImageView.class);
    viewCheckboxAgreement = view;
    // The debouncing listener drops a click that arrives before the previous click's posted reset
    // has run on the main thread, so a quick double tap reaches onViewOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    // Bound without a click listener here; its selection listener is attached afterwards by the
    // target's init.
    target.selectedPeopleView = Utils.findRequiredViewAsType(source, R.id.ll_add_people, "field 'selectedPeopleView'", SelectedPeopleView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement_url, "field 'tvAgreementUrl' and method 'onViewOnClick'");
    target.tvAgreementUrl = Utils.castView(view, R.id.tv_agreement_url, "field 'tvAgreementUrl'", TextView.class);
    viewAgreementUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewOnClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_mutual_header_title_left, "field 'tvJoinMutualBtn' and method 'onViewOnClick'");
    target.tvJoinMutualBtn = Utils.castView(view, R.id.tv_join_mutual_header_title_left, "field 'tvJoinMutualBtn'", TextView.class);
    viewJoinMutualBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeJoinDropHeaderSelectedPeopleView target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberSelectedDesc = null;
    target.ivCheckboxAgreement = null;
    target.selectedPeopleView = null;
    target.tvAgreementUrl = null;
    target.tvAgreement = null;
    target.tvJoinMutualBtn = null;

    // The listeners are removed so the released views no longer call back into the cleared target.
    viewCheckboxAgreement.setOnClickListener(null);
    viewCheckboxAgreement = null;
    viewAgreementUrl.setOnClickListener(null);
    viewAgreementUrl = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewJoinMutualBtn.setOnClickListener(null);
    viewJoinMutualBtn = null;
  }
}
