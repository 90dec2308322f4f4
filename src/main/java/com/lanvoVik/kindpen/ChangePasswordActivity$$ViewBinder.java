/*
 * Binds ChangePasswordActivity's three password fields and its progress bar onto the activity, and
 * sends taps on the save button to saveButtonClick. The save button is only given a listener and
 * is not kept in a field, which is why unbind clears four fields and not five. Every lookup is
 * required, so a layout missing any of these ids fails as soon as it is bound.
 */
package com.lanvoVik.kindpen;

import CustomControl.EditViewGothamBook;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.currentPassword, "field 'currentPasswordEditText'");
    target.currentPasswordEditText = finder.castView(view, R.id.currentPassword, "field 'currentPasswordEditText'");
    view = finder.findRequiredView(source, R.id.newPassword, "field 'newPasswordEditText'");
    target.newPasswordEditText = finder.castView(view, R.id.newPassword, "field 'newPasswordEditText'");
    view = finder.findRequiredView(source, R.id.confirmPassword, "field 'confirmPasswordEditText'");
    target.confirmPasswordEditText = finder.castView(view, R.id.confirmPassword, "field 'confirmPasswordEditText'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    // Only the method is bound here, so the message names the method and no field.
    view = finder.findRequiredView(source, R.id.saveButton, "method 'saveButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.saveButtonClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.currentPasswordEditText = null;
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.progressView = null;
  }
}
