/*
 * Binds the simple_email layout: a LinearLayout root with three EditText fields and a Button, each
 * located by ID. inflate creates the tree and passes the root to bind, which checks the four views
 * in a fixed order. bind either returns a binding holding all of them or throws with the name of
 * the first one absent.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleno.bloodpressure.R;

public final class SimpleEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once by the constructor, so a binding always points at the views of
   * one inflated tree; inflating again yields a new binding.
   */
  @NonNull
  public final EditText emailaddress;

  @NonNull
  public final Button emailsendbutton;

  @NonNull
  public final EditText emailsubject;

  @NonNull
  public final EditText emailtext;

  private SimpleEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText emailaddress,
      @NonNull Button emailsendbutton, @NonNull EditText emailsubject,
      @NonNull EditText emailtext) {
    this.rootView = rootView;
    this.emailaddress = emailaddress;
    this.emailsendbutton = emailsendbutton;
    this.emailsubject = emailsubject;
    this.emailtext = emailtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching happens in the next step,
    // so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.simple_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides the error: with emailsubject and emailtext both missing, the break
    // happens at emailsubject and only that name reaches the exception.
    missingId: {
      id = R.id.emailaddress;
      EditText emailaddress = ViewBindings.findChildViewById(rootView, id);
      if (emailaddress == null) {
        break missingId;
      }

      id = R.id.emailsendbutton;
      Button emailsendbutton = ViewBindings.findChildViewById(rootView, id);
      if (emailsendbutton == null) {
        break missingId;
      }

      id = R.id.emailsubject;
      EditText emailsubject = ViewBindings.findChildViewById(rootView, id);
      if (emailsubject == null) {
        break missingId;
      }

      id = R.id.emailtext;
      EditText emailtext = ViewBindings.findChildViewById(rootView, id);
      if (emailtext == null) {
        break missingId;
      }

      return new SimpleEmailBinding((LinearLayout) rootView, emailaddress, emailsendbutton,
          emailsubject, emailtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
