/*
 * Binds the row views of the liked-verse list to the ViewHolder's fields by id, and clears them
 * again on unbind. The constructor looks up seven views, each required and cast to its field's
 * type. unbind nulls the same seven fields.
 */
package com.dranolor.travel.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.widgtes.JustifyTextView;

public class LoveVerseFragment$LoveJJAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoveVerseFragment.LoveJJAdapter.ViewHolder target;

  @UiThread
  public LoveVerseFragment$LoveJJAdapter$ViewHolder_ViewBinding(LoveVerseFragment.LoveJJAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another class, so layout edits must keep these ids and types.
    target.jjTextView = Utils.findRequiredViewAsType(source, R.id.jjTextView, "field 'jjTextView'", JustifyTextView.class);
    target.jjFromTextView = Utils.findRequiredViewAsType(source, R.id.jjFromTextView, "field 'jjFromTextView'", TextView.class);
    target.loveImageView = Utils.findRequiredViewAsType(source, R.id.loveImageView, "field 'loveImageView'", ImageView.class);
    target.loveNumTextView = Utils.findRequiredViewAsType(source, R.id.loveNumTextView, "field 'loveNumTextView'", TextView.class);
    target.loveLayout = Utils.findRequiredViewAsType(source, R.id.loveLayout, "field 'loveLayout'", LinearLayout.class);
    target.bookDetailButton2 = Utils.findRequiredViewAsType(source, R.id.bookDetailButton2, "field 'bookDetailButton2'", Button.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.shareButton, "field 'shareButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveVerseFragment.LoveJJAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.jjTextView = null;
    target.jjFromTextView = null;
    target.loveImageView = null;
    target.loveNumTextView = null;
    target.loveLayout = null;
    target.bookDetailButton2 = null;
    target.shareButton = null;
  }
}
