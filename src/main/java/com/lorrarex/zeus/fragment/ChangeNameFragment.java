/*
 * Screen for editing the user's nickname. onCreateView fills the input with the stored nickname,
 * then wires a text watcher and the confirm and back buttons. Each button first plays a rebound
 * animation. Confirm then runs submitName, which checks for empty input, logs an analytics event,
 * checks the network, cuts the name to display width 14 and screens it. If it passes, the name is
 * saved locally, an AuthSuccessEvent is posted, the change is sent to the server and the activity
 * closes. The NewYearView animation runs only between onResume and onPause.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.event.AuthSuccessEvent;
import com.lorrarex.zeus.jieba.Jieba;
import com.lorrarex.zeus.manager.DictManager;
import com.lorrarex.zeus.utils.Config;
import com.lorrarex.zeus.utils.NetworkUtils;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.StringUtils;
import com.lorrarex.zeus.utils.SystemUtils;
import com.lorrarex.zeus.utils.ToastUtil;
import com.lorrarex.zeus.widget.NewYearView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;

public class ChangeNameFragment extends Fragment{
    @Bind(R.id.name_input) EditText nameInput;
    @Bind(R.id.back) ImageView backButton;
    @Bind(R.id.confirm) ImageView confirmButton;
    @Bind(R.id.counter) TextView counterView;
    @Bind(R.id.hint) TextView hintView;
    @Bind(R.id.new_year_view) NewYearView newYearView;
    public View rootView;

    public static ChangeNameFragment newInstance() {
        return new ChangeNameFragment ();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_change_name, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        setListeners();
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initViews() {
        String hint = getString(R.string.wechat_director, "&");
        hintView.setText(hint);
        String name = Config.getNickname();
        nameInput.setText(name);
        // Places the cursor after the last character of the stored name.
        nameInput.setSelection(name.length());
    }

    @Override public void onResume() {
        super.onResume();
        newYearView.start();
    }

    @Override public void onPause() {
        super.onPause();
        newYearView.stop();
    }

    private void setListeners() {
        // ChangeNameFragment$1 receives this fragment and observes every edit of the name input.
        nameInput.addTextChangedListener(new com.lorrarex.zeus.fragment.ChangeNameFragment$1(this));

        confirmButton.setOnClickListener(view -> submitWithAnimation(view));

        backButton.setOnClickListener(view -> animateBack(view));
    }


    private void submitWithAnimation(View view) {
        // submitName runs from the animation's completion callback, so the submit happens after
        // the rebound animation finishes rather than at the click itself.
        ReboundAnimUtils.animate(confirmButton, () -> submitName());

    }

    final void submitName() {
        String name = nameInput.getText().toString().trim();
        // Input made only of whitespace trims to empty and is rejected before the analytics event
        // or the network check.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(R.string.name_empty);
            return;
        }
        // The event is logged for every non-empty attempt, including ones later rejected for no
        // network or sensitive words.
        MobclickAgent.onEvent(ZeusApplication.getContext(), "change_name_click_button");
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.show(R.string.network_error);
        } else {
            // e.g. "ab" followed by six three-byte characters gives widths 1, 2, then 4 through
            // 14, so all eight characters are kept.
            name = trimToLimit(name.trim());

            if (name.length() > 14) {
                name = name.substring(0, 14);
            }
            // Sensitive words are replaced by the marker; the name is rejected if the marker shows up.
            String newStr = DictManager.replaceSensitiveWords(Jieba.removeMatches(name, "([^0-9a-zA-Z\\u4e00-\\u9fa5])"), "\u00e0\u256c");
            int index = StringUtils.count(newStr,  "\u00e0\u256c");
            if (index > 0) {
                ToastUtil.show(R.string.name_sensitive);
                return;
            }

            // Local saving and the AuthSuccessEvent come before the server call, and the activity
            // finishes without waiting for the reply, which goes to ChangeNameFragment$2.
            Config.setNickname(name);

            EventBus.getDefault().post(new AuthSuccessEvent(""));

            SystemUtils.hideKeyboard(nameInput);
            DataClient.userDataService.changeName(name, new com.lorrarex.zeus.fragment.ChangeNameFragment$2(this));
            getActivity().finish();
        }
    }

    private void animateBack(View view) {
        // finishActivity runs only once the back button's rebound animation has completed.
        ReboundAnimUtils.animate(backButton, () -> finishActivity());
    }

    final void finishActivity() {
        getActivity().finish();
    }


    // Width where a three-byte UTF-8 character counts as two.
    int displayWidth(String str) {
        int j = 0;
        for(int i = 0; i < str.length(); i++) {
            String seg = str.substring(i, i+1);
            try {
                // Each single char is encoded by itself, so "a中" counts 1 + 2 = 3, a two-byte char
                // such as é counts 1, and half of a surrogate pair becomes the one-byte
                // replacement and counts 1.
                if (seg.getBytes("utf-8").length == 3) {
                    j += 2;
                } else {
                    j += 1;
                }
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this catch does not run in practice.
                e.printStackTrace();
            }
        }
        return j;
    }

    // Keeps characters until the display width reaches 14.
    private String trimToLimit(String str) {
        String s = "";
        int j = 0;
        // Widths follow the same per-character rule as displayWidth, and each char adds at least
        // 1, so the result never exceeds 14 chars.
        for (int i = 0; i < str.length(); i++) {
            String seg = str.substring(i, i+1);
            try {
                if (seg.getBytes("utf-8").length == 3) {
                    j += 2;
                    s += seg;
                } else {
                    j += 1;
                    s += seg;
                }
                // The check comes after the append, so a width-2 character taken at width 13 is
                // dropped again.
                if (j >= 14) {
                    // e.g. "a" plus seven three-byte characters reaches width 13 after six of them
                    // and 15 with the seventh, so "a" plus six characters is returned.
                    return j > 14 ? s.substring(0, s.length() - 1) : s;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Input whose total width stays under 14 comes back whole, and empty input returns "".
        return s;
    }

}
