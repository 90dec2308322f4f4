/*
 * Connects BillingAddressActivity's nine address fields, progress bar, same-address row, shipping
 * checkbox and submit handler to views found in the given source. It runs when the activity calls
 * ButterKnife.bind(this) after setting its layout. bind looks up each view by id and casts it to
 * the declared field type. unbind nulls the twelve view fields but leaves the submit listener
 * attached.
 */
package com.lanvoVik.kindpen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BillingAddressActivity$$ViewBinder<T extends com.lanvoVik.kindpen.BillingAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each result goes straight into the target
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.firstNameEditText, "field 'firstNameEditText'");
    // castView takes its target type from the field, so a layout view of a different class fails
    // here rather than at first use.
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
    // The same-address row and the checkbox are bound even though the activity may later hide the
    // row, so both ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.sameAddressView, "field 'sameAddressView'");
    target.sameAddressView = finder.castView(view, R.id.sameAddressView, "field 'sameAddressView'");
    view = finder.findRequiredView(source, R.id.shippingAddressCheckBox, "field 'shippingAddressCheckBox'");
    target.shippingAddressCheckBox = finder.castView(view, R.id.shippingAddressCheckBox, "field 'shippingAddressCheckBox'");
    // Only the submit button gets a click handler. Its debouncing listener ignores taps that
    // arrive before the main thread's next pass, so one tap burst starts one submission.
    view = finder.findRequiredView(source, R.id.submitButton, "method 'submitButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitButtonClick();
        }
      });
  }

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
    target.sameAddressView = null;
    target.shippingAddressCheckBox = null;
  }
}
