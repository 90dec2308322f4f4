/*
 * Connects MyCartAdapter.DataHolder to its row layout. bind looks up each view by id, casts it to
 * the holder field's type and stores it, then attaches click listeners that call the holder's
 * clickOnItem and crossBtnClick. unbind clears the stored views, and DataHolder's constructor
 * starts bind through ButterKnife.bind.
 */
package Adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvoVik.kindpen.R;

public class MyCartAdapter$DataHolder$$ViewBinder<T extends MyCartAdapter.DataHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the row, with the quoted text naming the
    // field in the message, so a layout change fails when the row is created rather than later.
    view = finder.findRequiredView(source, R.id.quantityAmountTextView, "field 'quantityTextView'");
    target.quantityTextView = finder.castView(view, R.id.quantityAmountTextView, "field 'quantityTextView'");
    view = finder.findRequiredView(source, R.id.priceAmount, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.priceAmount, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.shippingChargesAmount, "field 'shippingChargesTextView'");
    target.shippingChargesTextView = finder.castView(view, R.id.shippingChargesAmount, "field 'shippingChargesTextView'");
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.productImage, "field 'draweeView'");
    target.draweeView = finder.castView(view, R.id.productImage, "field 'draweeView'");
    view = finder.findRequiredView(source, R.id.myCartLayout, "field 'myCartLinearLayout' and method 'clickOnItem'");
    target.myCartLinearLayout = finder.castView(view, R.id.myCartLayout, "field 'myCartLinearLayout'");
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.totalAmount, "field 'totalTextView'");
    target.totalTextView = finder.castView(view, R.id.totalAmount, "field 'totalTextView'");
    view = finder.findRequiredView(source, R.id.crossButton, "field 'crossBtn' and method 'crossBtnClick'");
    target.crossBtn = finder.castView(view, R.id.crossButton, "field 'crossBtn'");
    // The remove button gets the same debounce, so a double tap opens only one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.crossBtnClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.quantityTextView = null;
    target.priceTextView = null;
    target.shippingChargesTextView = null;
    target.productName = null;
    target.draweeView = null;
    target.myCartLinearLayout = null;
    target.totalTextView = null;
    target.crossBtn = null;
  }
}
