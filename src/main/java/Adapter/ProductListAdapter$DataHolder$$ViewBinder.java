/*
 * Connects a ProductListAdapter.DataHolder to its row: it fills four view fields and sends clicks
 * on both the whole card and the detail button to the holder's detailButtonClick. Binding runs
 * from the holder's constructor, and unbind clears the fields.
 */
package Adapter;

import CustomControl.ButtonGothamMedium;
import CustomControl.TextViewGothamBook;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvoVik.kindpen.R;

public class ProductListAdapter$DataHolder$$ViewBinder<T extends ProductListAdapter.DataHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.firstItemName, "field 'firstItemTextView'");
    target.firstItemTextView = finder.castView(view, R.id.firstItemName, "field 'firstItemTextView'");
    view = finder.findRequiredView(source, R.id.mainParentLayout, "field 'mainParentLayout' and method 'detailButtonClick'");
    target.mainParentLayout = finder.castView(view, R.id.mainParentLayout, "field 'mainParentLayout'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // posting. A quick double tap therefore starts one detail screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.detailButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.productImage, "field 'draweeView'");
    target.draweeView = finder.castView(view, R.id.productImage, "field 'draweeView'");
    view = finder.findRequiredView(source, R.id.viewDetailButton, "field 'ViewDetailButton' and method 'detailButtonClick'");
    target.ViewDetailButton = finder.castView(view, R.id.viewDetailButton, "field 'ViewDetailButton'");
    // The button gets its own listener but the same handler. The handler can only tell views apart
    // by their tag, and the adapter gives both views the same position.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.detailButtonClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; both click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.firstItemTextView = null;
    target.mainParentLayout = null;
    target.draweeView = null;
    target.ViewDetailButton = null;
  }
}
