/*
 * Binds the ViewCart in the cart activity's layout to myCartView for ButterKnife. It fails at bind
 * time if the id is missing or the view is not a ViewCart, and clears the field on unbind.
 */
package com.lanvoVik.kindpen;

import CustomControl.ViewCart;

import android.view.View;

import butterknife.ButterKnife;

public class ViewCartActivity$$ViewBinder<T extends ViewCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myCartView, "field 'myCartView'");
    target.myCartView = finder.castView(view, R.id.myCartView, "field 'myCartView'");
  }

  @Override public void unbind(T target) {
    target.myCartView = null;
  }
}
