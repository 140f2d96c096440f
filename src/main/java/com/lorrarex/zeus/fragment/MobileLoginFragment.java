package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.SystemUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * The phone panel of the login: the number, then, once a code was asked for, the code and the
 * login button. The login screen that shows it sends the code and logs in.
 */
public class MobileLoginFragment extends Fragment {
    @Bind(R.id.login_phone)
    EditText phoneInput;
    @Bind(R.id.login_code)
    EditText codeInput;
    @Bind(R.id.login_code_panel)
    View codePanel;
    @Bind(R.id.login_get_code)
    View getCodeButton;
    @Bind(R.id.login_submit)
    View loginButton;
    private View.OnClickListener sendCodeListener;
    private View.OnClickListener submitListener;

    static MobileLoginFragment newInstance(View.OnClickListener sendCodeListener, View.OnClickListener submitListener) {
        MobileLoginFragment fragment = new MobileLoginFragment();
        fragment.sendCodeListener = sendCodeListener;
        fragment.submitListener = submitListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_login, container, false);
        ButterKnife.bind(this, view);
        getCodeButton.setOnClickListener(MobileLoginFragment$$Lambda$2.create(this));
        loginButton.setOnClickListener(MobileLoginFragment$$Lambda$1.create(this));
        view.findViewById(R.id.login_mobile_agreement).setOnClickListener(MobileLoginFragment$$Lambda$3.create(this));
        ReboundAnimUtils.animate(view, MobileLoginFragment$$Lambda$6.create(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    void onGetCodeClick(View view) {
        ReboundAnimUtils.play(view, MobileLoginFragment$$Lambda$4.create(this));
    }

    void onLoginClick(View view) {
        ReboundAnimUtils.play(view, MobileLoginFragment$$Lambda$5.create(this));
    }

    void onAgreementClick(View view) {
        ((LoginFragment) getParentFragment()).onAgreementClick(view);
    }

    /**
     * Asks for a code and opens the code input.
     */
    void showPanel() {
        codePanel.setVisibility(View.VISIBLE);
        codeInput.requestFocus();
        sendCodeListener.onClick(getCodeButton);
    }

    /**
     * Puts the keyboard away and logs in with the number and code.
     */
    void hidePanel() {
        SystemUtils.hideKeyboard(codeInput);
        submitListener.onClick(loginButton);
    }

    /**
     * The panel as it first shows: the number alone.
     */
    void resetPanel() {
        codePanel.setVisibility(View.GONE);
        codeInput.setText("");
        phoneInput.requestFocus();
    }
}
