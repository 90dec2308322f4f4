/*
 * Binds SearchProductFragment's serial number field to its view in the given source and routes
 * debounced taps on the submit button to submitClick. The submit button is looked up only for its
 * listener and is never stored, so unbind clears just the serial number field.
 */
package com.lanvoVik.kindpen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SearchProductFragment$$ViewBinder<T extends SearchProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.serialNumberEditText, "field 'serialNumberEditText'");
    target.serialNumberEditText = finder.castView(view, R.id.serialNumberEditText, "field 'serialNumberEditText'");
    view = finder.findRequiredView(source, R.id.submitButton, "method 'submitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.serialNumberEditText = null;
  }
}
