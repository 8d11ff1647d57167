/*
 * Switches a screen between its content view and a shared status panel that shows loading, error
 * or custom messages. Each show method hides the content view, reveals the panel and chooses
 * between the spinner and the image. dismissErrorView reverses this. The constructors look up the
 * panel widgets, either in an Activity or inside a given View, and wire two taps. Tapping the
 * panel area calls the ErrorViewClickListener, and tapping the home button calls the GotoHome
 * callback. Every later method uses the widget fields filled during construction.
 */
package com.dranolor.travel.manager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dranolor.travel.R;

public class ErrorViewManager {
	/**
	 * Content view that trades visibility with the status panel; only dismissErrorView makes it
	 * visible again.
	 */
	private View mView;
	private ErrorViewClickListener mErrorViewClickListener;
	private LinearLayout errorLayout;
	private TextView errorTextView;
	private ProgressBar progressBar;
	private ImageView errorImageView;
	RadioButton gotoHome;
	public interface GotoHome{
		void gotoHome();
	}
	/**
	 * Callback for the home button, set through setGotoHomeListener rather than the constructor.
	 */
	GotoHome gh;

	public ErrorViewManager(Activity content, View view,
			ErrorViewClickListener mErrorViewClickListener) {
		super();
		this.mErrorViewClickListener = mErrorViewClickListener;
		this.mView = view;
		// Widget lookup and tap wiring happen here so that any show method can be called right
		// after construction.
		errorView(content);
	}

	public ErrorViewManager(View content, View view,
			ErrorViewClickListener mErrorViewClickListener) {
		super();
		this.mErrorViewClickListener = mErrorViewClickListener;
		this.mView = view;
		errorView(content);
	}
	
	/**
	 * Searches the whole Activity window for the panel ids.
	 */
	private void errorView(Activity content){
		errorLayout = (LinearLayout) content.findViewById(R.id.errorLayout);
		errorTextView = (TextView) content.findViewById(R.id.errorTextView);
		progressBar = (ProgressBar) content.findViewById(R.id.progressBar);
		errorImageView = (ImageView) content.findViewById(R.id.errorImageView);
		gotoHome = (RadioButton) content.findViewById(R.id.gotoHome);
		content.findViewById(R.id.clickLayout).setOnClickListener(v -> {
		    // With a null listener, taps on the panel area are ignored.
		    if(mErrorViewClickListener != null){
		        mErrorViewClickListener.errorViewClick();
		    }
		});
		content.findViewById(R.id.gotoHome).setOnClickListener(v -> {
		    // gh is read when the tap happens, so a callback set after construction still takes
		    // effect.
		    gh.gotoHome();
		});
	}
	
	/**
	 * Searches only within the given view's subtree, so the panel must be a descendant of content.
	 */
	private void errorView(View content){
		gotoHome = (RadioButton) content.findViewById(R.id.gotoHome);
		errorLayout = (LinearLayout) content.findViewById(R.id.errorLayout);
		errorTextView = (TextView) content.findViewById(R.id.errorTextView);
		progressBar = (ProgressBar) content.findViewById(R.id.progressBar);
		errorImageView = (ImageView) content.findViewById(R.id.errorImageView);
		content.findViewById(R.id.clickLayout).setOnClickListener(v -> {
		    if(mErrorViewClickListener != null){
		        mErrorViewClickListener.errorViewClick();
		    }
		});
		content.findViewById(R.id.gotoHome).setOnClickListener(v -> {
		    gh.gotoHome();
		});
	}
	
	/**
	 * rid is a drawable resource id; the image is still hidden while showLoadingView is in effect.
	 */
	public void setImage(int rid){
		errorImageView.setImageResource(rid);
	}
	
	// hide the error layout and show the content view
	public void dismissErrorView() {
		mView.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}

	/**
	 * The image is shown and the message asks the user to tap to refresh, which goes to
	 * errorViewClick.
	 */
	public void showDataErrorView() {
		mView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		errorImageView.setVisibility(View.VISIBLE);
		errorTextView.setText("数据出现异常\n点击刷新");
	}

	/**
	 * The spinner replaces the image, and the message only asks the user to wait, with no refresh
	 * hint.
	 */
	public void showLoadingView() {
		mView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		errorImageView.setVisibility(View.GONE);
		errorTextView.setText("数据加载中，请稍候...");

	}

	public void showNetWorkErrorView() {
		mView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		errorImageView.setVisibility(View.VISIBLE);
		errorTextView.setText("网络不给力\n点击刷新");

	}
	
	/**
	 * Same layout as the error views, but the caller supplies the message text.
	 */
	public void showOtherErrorView(String str) {
		mView.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		errorImageView.setVisibility(View.VISIBLE);
		errorTextView.setText(str);

	}

	public interface ErrorViewClickListener {
		void errorViewClick();
	}
	
	/**
	 * Changes only visibility; the home click handler stays attached either way.
	 */
	public void setGotoHome(boolean flag){
		if(flag){
			gotoHome.setVisibility(View.VISIBLE);
		}else{
			gotoHome.setVisibility(View.GONE);
		}
	}
	
	public void setGotoHomeListener(GotoHome gh){
		this.gh=gh;
	}
}
