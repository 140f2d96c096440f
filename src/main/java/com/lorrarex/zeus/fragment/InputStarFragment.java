/*
 * A fragment with no behaviour of its own, carrying one static, mutable list of words.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class InputStarFragment extends Fragment {
    public static final List<String> starWords = new ArrayList<>();
}
