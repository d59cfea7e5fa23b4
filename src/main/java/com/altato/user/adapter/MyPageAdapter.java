/*
 * Feeds a ViewPager with one SpecialSortListFragment per LabelSelector, each built from typeId and
 * that selector's id. Live fragments are kept as weak references in fragmentRefs, keyed by
 * position, so they are not held past their lifetime.
 */
package com.altato.user.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.altato.fragments.SpecialSortListFragment;
import com.altato.user.entity.LabelSelector;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyPageAdapter extends FragmentStatePagerAdapter {

    private SparseArray<WeakReference<Fragment>> fragmentRefs;
    private long typeId;
    private List<LabelSelector> sortItems;

    public MyPageAdapter(@NonNull FragmentManager fm, long entTypeId, List<LabelSelector> sortItems) {
        super(fm);
        fragmentRefs = new SparseArray<>();
        this.typeId = entTypeId;
        this.sortItems = sortItems;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is dropped when the page is torn down, so fragmentRefs only holds positions
        // that are currently instantiated.
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return sortItems == null ? 0 : sortItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        return SpecialSortListFragment.newInstance(typeId, sortItems.get(position).id);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may hand back a fragment restored from saved state instead of calling getItem;
        // either way it is recorded under its position.
        SpecialSortListFragment fragment = (SpecialSortListFragment) super.instantiateItem(container, position);
        WeakReference<Fragment> weakRef = new WeakReference<>(fragment);
        fragmentRefs.put(position, weakRef);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged tear down and rebuild every page
        // instead of keeping the old fragments.
        return POSITION_NONE;
    }
}
