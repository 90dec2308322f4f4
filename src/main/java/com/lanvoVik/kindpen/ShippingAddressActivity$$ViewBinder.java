/*
 * Wires the shipping-address screen's views into a ShippingAddressActivity for ButterKnife. bind
 * looks up each view by its resource id in the given source, casts it to the field's declared type
 * and stores it on the target, then hooks the submit button to submitButtonClick. unbind undoes
 * only the field part of that work. bind must run after the layout is inflated, or the required
 * lookups fail.
 */
package com.lanvoVik.kindpen;

import CustomControl.EditViewGothamBook;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShippingAddressActivity$$ViewBinder<T extends ShippingAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws with the quoted description if the id is absent from the
   * source. A layout missing any of these eleven views therefore fails here, at bind time, rather
   * than later with a null field. castView likewise reports a view of the wrong type using the
   * same description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.firstNameEditText, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, R.id.firstNameEditText, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, R.id.lastNameEditText, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, R.id.lastNameEditText, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.emailEditText, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.phoneEditText, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.streetAddressEditText, "field 'streetAddressEditText'");
    target.streetAddressEditText = finder.castView(view, R.id.streetAddressEditText, "field 'streetAddressEditText'");
    view = finder.findRequiredView(source, R.id.townCityEditText, "field 'townCityEditText'");
    target.townCityEditText = finder.castView(view, R.id.townCityEditText, "field 'townCityEditText'");
    view = finder.findRequiredView(source, R.id.stateEditText, "field 'stateEditText'");
    target.stateEditText = finder.castView(view, R.id.stateEditText, "field 'stateEditText'");
    view = finder.findRequiredView(source, R.id.countryEditText, "field 'countryEditText'");
    target.countryEditText = finder.castView(view, R.id.countryEditText, "field 'countryEditText'");
    view = finder.findRequiredView(source, R.id.postcodeEditText, "field 'postcodeEditText'");
    target.postcodeEditText = finder.castView(view, R.id.postcodeEditText, "field 'postcodeEditText'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.submitButton, "method 'submitButtonClick'");
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap calls submitButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitButtonClick();
      }
    });
  }

  /**
   * Nulls the ten view fields so the target stops holding the views; the click listener stays on
   * the button view itself.
   */
  @Override public void unbind(T target) {
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;
    target.phoneEditText = null;
    target.streetAddressEditText = null;
    target.townCityEditText = null;
    target.stateEditText = null;
    target.countryEditText = null;
    target.postcodeEditText = null;
    target.progressView = null;
  }
}
