/*
 * Binds ForgotPasswordActivity's email field, submit button and progress bar onto the activity,
 * and sends taps on the submit button to setSubmitButton. The submit button is both kept in a
 * field and given the click listener. unbind nulls all three fields.
 */
package com.lanvoVik.kindpen;

import CustomControl.ButtonGothamMedium;
import CustomControl.EditViewGothamBook;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emailIdEditText, "field 'emailIdEditText'");
    target.emailIdEditText = finder.castView(view, R.id.emailIdEditText, "field 'emailIdEditText'");
    view = finder.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'setSubmitButton'");
    target.submitButton = finder.castView(view, R.id.submitButton, "field 'submitButton'");
    // The debouncing listener drops repeat taps that come right after one has been handled, so a
    // quick double tap does not send two reset requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setSubmitButton();
        }
      });
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
  }

  @Override public void unbind(T target) {
    target.emailIdEditText = null;
    target.submitButton = null;
    target.progressView = null;
  }
}
