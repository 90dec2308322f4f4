/*
 * Connects OrderHistoryAdapter.DatHolder to its row layout. bind finds each view by id, casts it
 * to the field's type and stores it, and sends clicks on the parentClick view to the holder's
 * parentClick method. unbind clears the six stored views.
 */
package Adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvoVik.kindpen.R;

public class OrderHistoryAdapter$DatHolder$$ViewBinder<T extends OrderHistoryAdapter.DatHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderID, "field 'orderID'");
    target.orderID = finder.castView(view, R.id.orderID, "field 'orderID'");
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.Charges, "field 'Charges'");
    target.Charges = finder.castView(view, R.id.Charges, "field 'Charges'");
    view = finder.findRequiredView(source, R.id.productImage, "field 'draweeView'");
    target.draweeView = finder.castView(view, R.id.productImage, "field 'draweeView'");
    // One view is both a stored field and the click source; a missing id throws from
    // findRequiredView when the row is created.
    view = finder.findRequiredView(source, R.id.parentClick, "field 'parentClick' and method 'parentClick'");
    target.parentClick = finder.castView(view, R.id.parentClick, "field 'parentClick'");
    // The debouncing listener ignores clicks until the next frame, so a double tap opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.parentClick(p0);
      }
    });
  }

  /**
   * Only the view references are cleared; the click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.orderID = null;
    target.productName = null;
    target.status = null;
    target.Charges = null;
    target.draweeView = null;
    target.parentClick = null;
  }
}
