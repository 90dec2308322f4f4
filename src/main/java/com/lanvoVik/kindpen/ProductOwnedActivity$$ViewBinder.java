/*
 * Connects ProductOwnedActivity's annotated fields and click handler to its layout. bind looks up
 * each view by id, failing with the quoted name if one is missing, then casts it into the matching
 * field. Clicks on the add button go through a debouncing listener to buttonClick. unbind sets the
 * three view fields back to null, and the click listener stays on the button view.
 */
package com.lanvoVik.kindpen;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProductOwnedActivity$$ViewBinder<T extends ProductOwnedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productOwnedRecyclerView, "field 'productOwnedRecyclerView'");
    target.productOwnedRecyclerView = finder.castView(view, R.id.productOwnedRecyclerView, "field 'productOwnedRecyclerView'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipeContainer, "field 'swipeContainer'");
    // The message names a method, not a field, so a missing button is reported against
    // buttonClick.
    view = finder.findRequiredView(source, R.id.addAnotherProductButton, "method 'buttonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.buttonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.productOwnedRecyclerView = null;
    target.progressView = null;
    target.swipeContainer = null;
  }
}
