/*
 * Binds CardActivity's four card-entry fields, save button and progress bar from the layout onto
 * the activity, and routes save-button clicks to its save handler. Each view is looked up as
 * required, so a layout without one of these ids fails at bind time with the quoted field name in
 * the message. unbind nulls the same six fields.
 */
package com.lanvoVik.kindpen;

import CustomControl.ButtonGothamMedium;
import CustomControl.EditViewGothamBook;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CardActivity$$ViewBinder<T extends CardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardNumberEditText, "field 'cardNumberEditText'");
    target.cardNumberEditText = finder.castView(view, R.id.cardNumberEditText, "field 'cardNumberEditText'");
    view = finder.findRequiredView(source, R.id.monthEditText, "field 'monthEditText'");
    target.monthEditText = finder.castView(view, R.id.monthEditText, "field 'monthEditText'");
    view = finder.findRequiredView(source, R.id.yearEditText, "field 'yearEditText'");
    target.yearEditText = finder.castView(view, R.id.yearEditText, "field 'yearEditText'");
    view = finder.findRequiredView(source, R.id.cvvEditText, "field 'cvvEditText'");
    target.cvvEditText = finder.castView(view, R.id.cvvEditText, "field 'cvvEditText'");
    // The save button is both stored in a field and given a click listener, so this one lookup
    // serves both, and the message names both uses.
    view = finder.findRequiredView(source, R.id.button_save, "field 'saveButton' and method 'saveButtonClick'");
    target.saveButton = finder.castView(view, R.id.button_save, "field 'saveButton'");
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled,
    // so a quick double tap calls saveButtonClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.saveButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
  }

  @Override public void unbind(T target) {
    target.cardNumberEditText = null;
    target.monthEditText = null;
    target.yearEditText = null;
    target.cvvEditText = null;
    target.saveButton = null;
    target.progressView = null;
  }
}
