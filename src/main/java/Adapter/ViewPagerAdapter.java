/*
 * Supplies ViewPager pages, one SimpleDraweeView per image URL in the given list. Each page view
 * is inflated, added to the container and returned as its own key. That is why isViewFromObject
 * compares the view with the key, and why destroyItem removes the key as a view.
 */
package Adapter;

import Infrastructure.AppCommon;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvoVik.kindpen.R;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    Context context;

    ArrayList<String> productImageUrlList;

    LayoutInflater mLayoutInflater;

    public ViewPagerAdapter(Context context, ArrayList<String> productImagesArraylist) {
        this.context = context;
        this.productImageUrlList = productImagesArraylist;

        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count follows the caller's list, so after that list changes notifyDataSetChanged
        // must be called before the pager uses the new count.
        return productImageUrlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so that the page is attached only by the addView call
        // below.
        View imageLayout = mLayoutInflater.inflate(R.layout.view_images, container, false);

        assert imageLayout != null;

        SimpleDraweeView imageView = (SimpleDraweeView) imageLayout.findViewById(R.id.imageView);
        // Uses the two-argument AppCommon overload, unlike the list adapters, which pass an extra
        // argument.
        imageView.setController(AppCommon.getDraweeController(imageView, productImageUrlList.get(position)));

        // Index 0 puts the new page at the front of the container's child list.
        container.addView(imageLayout, 0);

        return imageLayout;
    }



}
