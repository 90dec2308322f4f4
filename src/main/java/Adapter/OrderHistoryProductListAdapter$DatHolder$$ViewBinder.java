/*
 * Fills the six view fields of an OrderHistoryProductListAdapter.DatHolder from its row and clears
 * them again. ButterKnife runs bind when the holder's constructor calls ButterKnife.bind, and runs
 * unbind when the holder is unbound.
 */
package Adapter;

import CustomControl.TextViewGothamBook;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvoVik.kindpen.R;

public class OrderHistoryProductListAdapter$DatHolder$$ViewBinder<T extends OrderHistoryProductListAdapter.DatHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws an error naming the quoted field if the row has no view with
   * that id. A renamed id therefore fails when the holder is created instead of leaving a null
   * field. castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.charges, "field 'charges'");
    target.charges = finder.castView(view, R.id.charges, "field 'charges'");
    // The message strings name the Java field, not the view id, so totalAmount fills
    // totalAmountTextView and priceAmount fills priceTextView.
    view = finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmountTextView'");
    target.totalAmountTextView = finder.castView(view, R.id.totalAmount, "field 'totalAmountTextView'");
    view = finder.findRequiredView(source, R.id.priceAmount, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.priceAmount, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.productImage, "field 'draweeView'");
    target.draweeView = finder.castView(view, R.id.productImage, "field 'draweeView'");
    view = finder.findRequiredView(source, R.id.parentClick, "field 'parentClick'");
    target.parentClick = finder.castView(view, R.id.parentClick, "field 'parentClick'");
  }

  /**
   * Dropping every view reference lets the row's views be collected; bind must run again before
   * the fields are used.
   */
  @Override public void unbind(T target) {
    target.productName = null;
    target.charges = null;
    target.totalAmountTextView = null;
    target.priceTextView = null;
    target.draweeView = null;
    target.parentClick = null;
  }
}
