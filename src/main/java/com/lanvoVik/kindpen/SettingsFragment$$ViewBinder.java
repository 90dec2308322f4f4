/*
 * Wires SettingsFragment's seven view fields and nine click handlers to views found by id in the
 * given source. Three layouts are both a field and a click target, and four views (name, email,
 * progress bar and profile image) are fields only. Six rows, from billing to support, only get a
 * listener and are never stored. Each listener is a debouncing wrapper that calls the matching
 * fragment method, and unbind nulls exactly the seven stored fields.
 */
package com.lanvoVik.kindpen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so the settings layout must contain all thirteen ids, or
    // binding fails with an error built from the description string naming the field or method.
    view = finder.findRequiredView(source, R.id.profileLayout, "field 'profileRelativeLayout' and method 'setProfileRelativeLayout'");
    target.profileRelativeLayout = finder.castView(view, R.id.profileLayout, "field 'profileRelativeLayout'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double tap
    // on a row normally runs the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setProfileRelativeLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.shippingLayout, "field 'shippingLayout' and method 'setShippingLayout'");
    target.shippingLayout = finder.castView(view, R.id.shippingLayout, "field 'shippingLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setShippingLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.productOwnedLayout, "field 'productOwnedRelativeLayout' and method 'setProductOwnedRelativeLayout'");
    target.productOwnedRelativeLayout = finder.castView(view, R.id.productOwnedLayout, "field 'productOwnedRelativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setProductOwnedRelativeLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.fullNameTextView, "field 'fullNameTextView'");
    target.fullNameTextView = finder.castView(view, R.id.fullNameTextView, "field 'fullNameTextView'");
    view = finder.findRequiredView(source, R.id.emailTextView, "field 'emailTextView'");
    target.emailTextView = finder.castView(view, R.id.emailTextView, "field 'emailTextView'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.profileImage, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.profileImage, "field 'profileImage'");
    // From here on, each found view is only given a listener and the binder keeps no reference to
    // it, which is why these rows need no clearing in unbind.
    view = finder.findRequiredView(source, R.id.billingLayout, "method 'billingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.billingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.paymentShippingLayout, "method 'paymentShippingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.paymentShippingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aboutKindPenLayout, "method 'kindPenClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.kindPenClick();
      }
    });
    view = finder.findRequiredView(source, R.id.logoutBtnClick, "method 'logoutBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logoutBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.websiteLayout, "method 'websiteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.websiteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.supportLayout, "method 'supportClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.supportClick();
      }
    });
  }

  /**
   * Listeners set in bind stay attached to their views; only the fragment's references are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.profileRelativeLayout = null;
    target.shippingLayout = null;
    target.productOwnedRelativeLayout = null;
    target.fullNameTextView = null;
    target.emailTextView = null;
    target.progressView = null;
    target.profileImage = null;
  }
}
