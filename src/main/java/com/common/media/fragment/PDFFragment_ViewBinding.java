/*
 * Binds PDFFragment's empty view and PDFView fields to views found by id in the given root, and
 * nulls them on unbind.
 */
package com.common.media.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.views.BlankEmptyView;
import com.github.barteksc.pdfviewer.PDFView;
import com.fendetor.rock.R;

public class PDFFragment_ViewBinding implements Unbinder {
  private PDFFragment target;

  @UiThread
  public PDFFragment_ViewBinding(PDFFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.pdf_emptyview, "field 'mEmptyView'", BlankEmptyView.class);
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'mPdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mPdfView = null;
  }
}
