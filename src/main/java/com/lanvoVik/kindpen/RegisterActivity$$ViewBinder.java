/*
 * Connects RegisterActivity's annotated fields and click handlers to views found in a layout
 * source, and clears those fields on unbind. bind looks up each required view by id and casts it
 * to the field's type. For the two buttons it also installs a debouncing click listener that calls
 * back into the target. unbind nulls the seven view fields again.
 */
package com.lanvoVik.kindpen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view serves both the field and the click listener, so the listener is attached to
    // the same instance that was just stored; the description string names the field and method in
    // the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'loginClick'");
    target.loginButton = finder.castView(view, R.id.loginButton, "field 'loginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'setSubmitButton'");
    target.submitButton = finder.castView(view, R.id.submitButton, "field 'submitButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSubmitButton();
      }
    });
    view = finder.findRequiredView(source, R.id.firstName, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, R.id.firstName, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, R.id.lastName, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, R.id.lastName, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, R.id.emailAddress, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.emailAddress, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
  }

  /**
   * Click listeners set in bind stay attached to their views; only the activity's references are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.loginButton = null;
    target.submitButton = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.progressView = null;
  }
}
