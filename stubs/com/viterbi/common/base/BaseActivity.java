// Stand-in for the maker's framework (not served).
package com.viterbi.common.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter> extends FragmentActivity {
    protected VB binding;
    protected P presenter;
    protected FragmentActivity mContext;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        binding = bind(getClass(), getLayoutInflater().inflate(layoutId, null));
        setContentView(binding.getRoot());
        initView();
        bindEvent();
    }

    /** bind(View) of the binding class that owner passes as its base's first type argument. */
    @SuppressWarnings("unchecked")
    static <T> T bind(Class<?> owner, View root) {
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) owner.getGenericSuperclass()).getActualTypeArguments()[0];
            return (T) type.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void skipAct(Class<?> activity) {
        skipAct(activity, new Bundle());
    }

    protected void skipAct(Class<?> activity, Bundle bundle) {
        startActivity(new Intent(this, activity).putExtras(bundle));
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("处理中…");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void networkstateChange(boolean isOpen) {
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
