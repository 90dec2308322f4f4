/*
 * Attaches OrderProductListActivity's list and progress bar to the layout. The list field reads
 * the view with id recyclerView and the bar reads progressView; both are required and cast to the
 * field types. unbind clears both fields, and no listeners are set.
 */
package com.lanvoVik.kindpen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class OrderProductListActivity$$ViewBinder<T extends OrderProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'productRecycleView'");
    target.productRecycleView = finder.castView(view, R.id.recyclerView, "field 'productRecycleView'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
  }

  @Override public void unbind(T target) {
    target.productRecycleView = null;
    target.progressView = null;
  }
}
