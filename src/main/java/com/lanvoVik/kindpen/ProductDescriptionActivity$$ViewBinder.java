/*
 * Copies the views of the product detail screen into the matching fields of a
 * ProductDescriptionActivity. bind looks up each view by id in source, casts it to the field's
 * type and assigns it. The redeem button also gets a click listener that calls redeemButtonClick
 * on the target. unbind nulls the same eleven fields, so the target must not touch them after
 * unbinding until bind runs again.
 */
package com.lanvoVik.kindpen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProductDescriptionActivity$$ViewBinder<T extends com.lanvoVik.kindpen.ProductDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed to findRequiredView names the field, and for the redeem button
   * the click method too, so ButterKnife's error message can say which binding failed when an id
   * is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.productNameTV, "field 'productNameTV'");
    target.productNameTV = finder.castView(view, R.id.productNameTV, "field 'productNameTV'");
    // The field is mPager while the layout id is viewPager; the description string follows the
    // field name.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.viewPager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.serialNumberTextView, "field 'serialNumberTextView'");
    target.serialNumberTextView = finder.castView(view, R.id.serialNumberTextView, "field 'serialNumberTextView'");
    view = finder.findRequiredView(source, R.id.productTitleTV, "field 'productTitleTV'");
    target.productTitleTV = finder.castView(view, R.id.productTitleTV, "field 'productTitleTV'");
    // One lookup serves two purposes: the same view is assigned to redeemButton and then given the
    // click listener.
    view = finder.findRequiredView(source, R.id.redeemButton, "field 'redeemButton' and method 'redeemButtonClick'");
    target.redeemButton = finder.castView(view, R.id.redeemButton, "field 'redeemButton'");
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after one already
    // handled, so a fast double tap calls redeemButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.redeemButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.descTextView, "field 'descTextView'");
    target.descTextView = finder.castView(view, R.id.descTextView, "field 'descTextView'");
    view = finder.findRequiredView(source, R.id.weightTextView, "field 'weightTextView'");
    target.weightTextView = finder.castView(view, R.id.weightTextView, "field 'weightTextView'");
    view = finder.findRequiredView(source, R.id.dimensionTextView, "field 'dimensionTextView'");
    target.dimensionTextView = finder.castView(view, R.id.dimensionTextView, "field 'dimensionTextView'");
    view = finder.findRequiredView(source, R.id.priceTextView, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.priceTextView, "field 'priceTextView'");
  }

  /**
   * Only the fields are cleared; the button's listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.progressView = null;
    target.productNameTV = null;
    target.mPager = null;
    target.indicator = null;
    target.serialNumberTextView = null;
    target.productTitleTV = null;
    target.redeemButton = null;
    target.descTextView = null;
    target.weightTextView = null;
    target.dimensionTextView = null;
    target.priceTextView = null;
  }
}
