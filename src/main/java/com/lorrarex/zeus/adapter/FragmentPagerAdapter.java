/*
 * Collects the pager's add, attach and detach calls for one update pass into a single transaction,
 * opened lazily by transaction() and committed in finishUpdate. The fragment object itself is the
 * page key, matched to its view in isViewFromObject.
 */
package com.lorrarex.zeus.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of framework fragments. A page's fragment is added once and detached, not destroyed,
 * when it leaves the pager.
 */
public class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    /**
     * Open transaction for the current update pass, null between passes.
     */
    private FragmentTransaction transaction;

    public FragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        // A fragment detached earlier is still added to the manager, so it is reattached rather
        // than added a second time.
        if (fragment.isAdded()) {
            transaction().attach(fragment);
        } else {
            transaction().add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching keeps the fragment in the manager with its state, so a later instantiateItem
        // can attach it again.
        transaction().detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // commitAllowingStateLoss lets the pager update after state is saved; clearing the field
        // makes the next pass open a fresh transaction.
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
