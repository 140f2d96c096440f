/*
 * Most actions come in two steps: an on*Click method plays a rebound animation on the tapped view
 * with a callback, and a separate method does the work when it ends. handleBackPressed closes the
 * agreement page if it shows and the login otherwise. onSwitchAnimEnd adds or removes a child
 * MobileLoginFragment given two click handlers from this fragment, while the phone and code fields
 * are read by id from this fragment's view. Both login routes share one listener that stores the
 * user and then plays the card's exit.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.BaseResponse;
import com.lorrarex.zeus.api.model.User;
import com.lorrarex.zeus.event.AuthSuccessEvent;
import com.lorrarex.zeus.utils.Config;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ToastUtil;
import com.signin.PlatformSignIn;

import butterknife.Bind;
import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * The login over the home screen: WeChat, QQ or Weibo through their sign-in, or a phone number and
 * the code the users server sends to it (the MobileLoginFragment panel). A login saves the user in
 * Config, posts AuthSuccessEvent and closes.
 */
public class LoginFragment extends OverlayFragment {
    @Bind(R.id.login_card)
    View card;
    @Bind(R.id.login_close)
    View closeButton;
    @Bind(R.id.login_third_panel)
    View thirdPanel;
    @Bind(R.id.login_switch)
    TextView switchButton;
    @Bind(R.id.login_agreement)
    View agreementButton;
    @Bind(R.id.login_agreement_page)
    View agreementPage;

    public LoginFragment() {
        // Assigned in the constructor, before any view exists, to the inherited
        // backPressedListener field.
        backPressedListener = LoginFragment$$Lambda$1.create(this);
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        closeButton.setOnClickListener(LoginFragment$$Lambda$2.create(this));
        switchButton.setOnClickListener(LoginFragment$$Lambda$4.create(this));
        agreementButton.setOnClickListener(LoginFragment$$Lambda$6.create(this));
        // Button and page get listeners from the same factory, so a tap on either acts the same.
        agreementPage.setOnClickListener(LoginFragment$$Lambda$6.create(this));
        for (int id : new int[]{R.id.login_wechat, R.id.login_qq, R.id.login_weibo}) {
            // The three platform buttons share one listener; onThirdPartyClick tells them apart by
            // each view's tag.
            view.findViewById(id).setOnClickListener(LoginFragment$$Lambda$7.create(this));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds with the views, so the bound fields no longer hold the destroyed layout.
        ButterKnife.unbind(this);
    }

    boolean handleBackPressed() {
        // isShown is true only if the page and all its ancestors are visible; back closes the page
        // first, and the login on the next press, returning true either way.
        if (agreementPage.isShown()) {
            onAgreementClick(agreementPage);
        } else {
            onCloseClick(closeButton);
        }
        return true;
    }

    void onCloseClick(View view) {
        ReboundAnimUtils.play(view, LoginFragment$$Lambda$12.create(this));
    }

    void onSwitchModeClick(View view) {
        ReboundAnimUtils.play(view, LoginFragment$$Lambda$10.create(this));
    }

    void onAgreementClick(View view) {
        // The callback is chosen by whether the page shows at the time of the tap, so one method
        // serves opening and closing.
        ReboundAnimUtils.play(view, agreementPage.isShown() ? LoginFragment$$Lambda$9.create(this)
                : LoginFragment$$Lambda$8.create(this));
    }

    void onSendCodeClick(View view) {
        String phone = text(R.id.login_phone);
        // Only the length is checked: exactly 11 characters after trimming, digits or not.
        if (phone.length() != 11) {
            ToastUtil.show(R.string.login_phone_invalid);
            return;
        }
        DataClient.userDataService.sendCode(phone, new DataClient.DataListener<BaseResponse>() {
            @Override
            public void onData(BaseResponse data) {
                ToastUtil.show(R.string.login_code_sent);
            }

            @Override
            public void onTrueError() {
                ToastUtil.show(R.string.login_failed);
            }
        });
    }

    void onSubmitClick(View view) {
        // No checks here: the fields go to the server as they are, and the saved login type is
        // "phone".
        DataClient.userDataService.login(text(R.id.login_phone), text(R.id.login_code), listener("phone"));
    }

    void onThirdPartyClick(View view) {
        // The view's tag names the platform; it goes to the sign-in and is saved as the login
        // type.
        String type = (String) view.getTag();
        PlatformSignIn.authorize(getActivity(), type, (openId, nickname, avatar) ->
                DataClient.userDataService.thirdPartyLogin(type, openId, nickname, avatar, listener(type)));
    }

    private String text(int id) {
        // Searches the whole fragment view, which also holds the child phone panel's fields; needs
        // the view to exist.
        return ((TextView) getView().findViewById(id)).getText().toString().trim();
    }

    private DataClient.DataListener<User> listener(String type) {
        return new DataClient.DataListener<User>() {
            @Override
            public void onData(User data) {
                // Saved before any animation, so the user counts as logged in even if the fragment
                // is gone.
                Config.setUserId(data.getId());
                Config.setToken(data.getToken());
                Config.setNickname(data.getNickname());
                Config.setAvatarUrl(data.getAvatar());
                Config.setLoginType(type);
                // When detached, the card animation is skipped and the event and close run at
                // once.
                if (isAdded()) {
                    ReboundAnimUtils.play(card, LoginFragment$$Lambda$11.create(LoginFragment.this));
                } else {
                    onLoginAnimEnd();
                }
            }

            @Override
            public void onTrueError() {
                ToastUtil.show(R.string.login_failed);
            }
        };
    }

    void onShowAnimEnd() {
        agreementPage.setVisibility(View.VISIBLE);
    }

    void onHideAnimEnd() {
        agreementPage.setVisibility(View.GONE);
    }

    /**
     * Shows the phone panel in place of the platforms, or the platforms again.
     */
    void onSwitchAnimEnd() {
        // The state is read from the platforms panel: if it shows, the switch goes to the phone
        // panel.
        boolean toPhone = thirdPanel.isShown();
        thirdPanel.setVisibility(toPhone ? View.GONE : View.VISIBLE);
        switchButton.setText(toPhone ? R.string.login_by_others : R.string.login_by_phone);
        Fragment panel = getChildFragmentManager().findFragmentById(R.id.login_mobile_panel);
        if (toPhone) {
            // A fresh child panel each time; switching back removes whatever panel is found, and
            // nothing if none is.
            getChildFragmentManager().beginTransaction().add(R.id.login_mobile_panel, MobileLoginFragment.newInstance(
                    LoginFragment$$Lambda$5.create(this), LoginFragment$$Lambda$3.create(this))).commit();
        } else if (panel != null) {
            getChildFragmentManager().beginTransaction().remove(panel).commit();
        }
    }

    void onLoginAnimEnd() {
        // Carries the avatar URL just saved in Config.
        EventBus.getDefault().post(new AuthSuccessEvent(Config.getAvatarUrl()));
        onExitAnimEnd();
    }

    void onExitAnimEnd() {
        close();
    }
}
