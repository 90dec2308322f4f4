/*
 * Copies the four views of the product list screen into the fields of a ProductListActivity by id,
 * casting each view to the field's type. unbind nulls the same fields.
 */
package com.lanvoVik.kindpen;

import android.view.View;

import butterknife.ButterKnife;

public class ProductListActivity$$ViewBinder<T extends com.lanvoVik.kindpen.ProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id recyclerView is stored in the field serialRecyclerView, so the description
    // string uses the field name.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'serialRecyclerView'");
    target.serialRecyclerView = finder.castView(view, R.id.recyclerView, "field 'serialRecyclerView'");
    view = finder.findRequiredView(source, R.id.serialNumberTextView, "field 'serialNumberTextView'");
    target.serialNumberTextView = finder.castView(view, R.id.serialNumberTextView, "field 'serialNumberTextView'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipeContainer, "field 'swipeContainer'");
  }

  @Override public void unbind(T target) {
    target.serialRecyclerView = null;
    target.serialNumberTextView = null;
    target.progressView = null;
    target.swipeContainer = null;
  }
}
