package com.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.util.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: inflates {@link #getLayoutId()} and binds it; once the view and the
 * activity exist wires the presenter and model from {@link #initPresenterModel()} and calls {@link #initView()}.
 * The presenter and the bindings are released with the view.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    public T mPresenter;
    public E mModel;
    public Activity mActivity;
    public Context mContext;
    /** Subscriptions of the view, released with it. */
    public CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    protected final String TAG_LOG = getClass().getSimpleName();

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is taken here, so it stays null until the fragment is attached.
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // An override of the overload below that skips super leaves the fields unbound and
        // mUnbinder null.
        return onCreateView(getActivity(), view, container, savedInstanceState);
    }

    /** Binds the inflated layout; returns the fragment's view. */
    public View onCreateView(Context context, View view, ViewGroup container, Bundle savedInstanceState) {
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs once the activity has been created too, so a fragment declared in the activity's layout
     * sees what the activity's own initView set up.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after each onCreateView, so a view made again from the back stack gets a new
        // pair and a new presenter.
        Pair<T, E> pair = initPresenterModel();
        if (pair != null) {
            mPresenter = pair.first;
            mModel = pair.second;
            if (mPresenter != null) {
                mPresenter.mContext = mContext;
                mPresenter.setVM(this, mModel);
            }
        }
        initView();
    }

    public abstract int getLayoutId();

    public abstract Pair<T, E> initPresenterModel();

    public abstract void initView();

    public void toast(String msg) {
        ToastUtil.toast(mContext, msg);
    }

    /** Closes the activity holding this fragment. */
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, not unsubscribe, so the composite still takes subscriptions when the view is made
        // again.
        mCompositeSubscription.clear();
        if (mPresenter != null) {
            // The presenter lives with the view; onActivityCreated builds the next one.
            mPresenter.onDestroy();
        }
        if (mUnbinder != null) {
            // Drops the view references, so a fragment kept on the back stack does not hold its
            // old views.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
