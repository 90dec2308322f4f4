/*
 * Wires the login screen's views to a LoginActivity. bind looks up each required view by id in the
 * source, casts it into the matching target field, and attaches debounced click listeners that
 * forward taps to the target's forgot-password, login and register methods. unbind nulls the four
 * field references afterwards and leaves the click listeners on the views.
 */
package com.lanvoVik.kindpen;

import CustomControl.EditViewGothamBook;
import CustomControl.TextViewGothamBook;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The forgotPassword view is both a field and a click target, so one lookup feeds the cast and
    // the listener; the description strings go into the error ButterKnife raises when a required
    // view is missing from the layout.
    view = finder.findRequiredView(source, R.id.forgotPassword, "field 'forgotPasswordtextView' and method 'setForgotPasswordtextView'");
    target.forgotPasswordtextView = finder.castView(view, R.id.forgotPassword, "field 'forgotPasswordtextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setForgotPasswordtextView();
      }
    });
    view = finder.findRequiredView(source, R.id.emailIdEditText, "field 'emailIdEditText'");
    target.emailIdEditText = finder.castView(view, R.id.emailIdEditText, "field 'emailIdEditText'");
    view = finder.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.passwordEditText, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    // The login and register buttons are bound only for clicks, so no target field is set for them
    // and unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.loginButton, "method 'loginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.register, "method 'registerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.forgotPasswordtextView = null;
    target.emailIdEditText = null;
    target.passwordEditText = null;
    target.progressView = null;
  }
}
