/*
 * Connects ProfileActivity's annotated views and click handlers to its layout. bind finds each
 * required view by id, failing with the quoted field or method name if it is missing, and casts it
 * into the matching field. It gives the password row, the change-image button and the update
 * button debouncing click listeners that call changepasswordClick, changeImageClick and
 * updateProfileButtonClick. unbind sets the seven view fields back to null but leaves the
 * listeners on their views.
 */
package com.lanvoVik.kindpen;

import CustomControl.EditViewGothamBook;
import CustomControl.TextViewGothamBook;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found and cast before the next, so the
    // order only decides which missing id is reported first.
    View view;
    view = finder.findRequiredView(source, R.id.profileImage, "field 'profileImageDraweeView'");
    target.profileImageDraweeView = finder.castView(view, R.id.profileImage, "field 'profileImageDraweeView'");
    view = finder.findRequiredView(source, R.id.fullNameTextView, "field 'fullNameTextView'");
    target.fullNameTextView = finder.castView(view, R.id.fullNameTextView, "field 'fullNameTextView'");
    view = finder.findRequiredView(source, R.id.emailTextView, "field 'emailTextView'");
    target.emailTextView = finder.castView(view, R.id.emailTextView, "field 'emailTextView'");
    view = finder.findRequiredView(source, R.id.firstNameEditText, "field 'firstnNameEditText'");
    target.firstnNameEditText = finder.castView(view, R.id.firstNameEditText, "field 'firstnNameEditText'");
    view = finder.findRequiredView(source, R.id.lastNameEditText, "field 'lastNameEdittext'");
    target.lastNameEdittext = finder.castView(view, R.id.lastNameEditText, "field 'lastNameEdittext'");
    view = finder.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.emailEditText, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    // Clickable views are looked up only to attach listeners. They have no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.changePasswordLayout, "method 'changepasswordClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changepasswordClick();
      }
    });
    view = finder.findRequiredView(source, R.id.changeImageButton, "method 'changeImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeImageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.updateProfileButton, "method 'updateProfileButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.updateProfileButtonClick();
      }
    });
  }

  /**
   * After this runs, the activity's view fields read null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.profileImageDraweeView = null;
    target.fullNameTextView = null;
    target.emailTextView = null;
    target.firstnNameEditText = null;
    target.lastNameEdittext = null;
    target.emailEditText = null;
    target.progressView = null;
  }
}
