/*
 * Wires AddSerialNumberActivity's text field, progress bar and add-button handler to views looked
 * up in the given source. It runs when the activity calls ButterKnife.bind(this) after setting its
 * layout. unbind nulls the two view fields but leaves the click listener on the button.
 */
package com.lanvoVik.kindpen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AddSerialNumberActivity$$ViewBinder<T extends com.lanvoVik.kindpen.AddSerialNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addProductEditText, "field 'addProductEditText'");
    target.addProductEditText = finder.castView(view, R.id.addProductEditText, "field 'addProductEditText'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.addProductBtn, "method 'addBtnClick'");
    // ButterKnife's debouncing listener ignores taps that arrive before the main thread's next
    // pass, so a quick double tap starts only one request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addBtnClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.addProductEditText = null;
    target.progressView = null;
  }
}
