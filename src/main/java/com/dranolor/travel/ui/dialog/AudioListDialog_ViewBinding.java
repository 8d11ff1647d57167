/*
 * Connects AudioListDialog's views, found in its decor view, to its fields and handlers.
 * closeButton, downloadButton and rv are assigned to the dialog's fields. Debouncing click
 * listeners on closeButton, downloadButton, topLayout and lookCache call back, download, fin and
 * lookCache. unbind clears both the fields and the listeners and may run only once.
 */
package com.dranolor.travel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class AudioListDialog_ViewBinding implements Unbinder {
  private AudioListDialog target;

  private View closeButtonView;
  private View downloadButtonView;
  private View topLayoutView;
  private View lookCacheView;

  @UiThread
  public AudioListDialog_ViewBinding(AudioListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioListDialog_ViewBinding(final AudioListDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'back'");
    // castView throws if the view is not a Button, naming the field in the message, so a layout
    // type change fails here rather than later.
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", Button.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadButton, "field 'downloadButton' and method 'download'");
    target.downloadButton = Utils.castView(view, R.id.downloadButton, "field 'downloadButton'", TextView.class);
    downloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    // rv gets no click listener, so only the dialog field needs clearing for it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // topLayout and lookCache have no dialog fields; they are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.topLayout, "method 'fin'");
    topLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fin();
      }
    });
    view = Utils.findRequiredView(source, R.id.lookCache, "method 'lookCache'");
    lookCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookCache();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioListDialog target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields stops it from holding views after unbinding.
    target.closeButton = null;
    target.downloadButton = null;
    target.rv = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    topLayoutView.setOnClickListener(null);
    topLayoutView = null;
    lookCacheView.setOnClickListener(null);
    lookCacheView = null;
  }
}
