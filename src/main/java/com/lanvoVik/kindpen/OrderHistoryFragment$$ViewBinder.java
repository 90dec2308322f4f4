/*
 * Connects OrderHistoryFragment's three view fields to the inflated layout. bind finds each
 * required id in the source view, casts it to the field's type and assigns it, and adds no click
 * handlers. unbind sets the same three fields back to null, so they must not be used after the
 * fragment's views are released.
 */
package com.lanvoVik.kindpen;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class OrderHistoryFragment$$ViewBinder<T extends OrderHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderHistoryRecyclerView, "field 'orderHistoryRecyclerView'");
    target.orderHistoryRecyclerView = finder.castView(view, R.id.orderHistoryRecyclerView, "field 'orderHistoryRecyclerView'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipeContainer, "field 'swipeContainer'");
  }

  @Override public void unbind(T target) {
    target.orderHistoryRecyclerView = null;
    target.progressView = null;
    target.swipeContainer = null;
  }
}
