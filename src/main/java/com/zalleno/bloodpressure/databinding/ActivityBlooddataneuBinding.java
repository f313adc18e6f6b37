/*
 * Holds typed references to the views of the activity_blooddataneu layout, so activity code can
 * reach each widget without findViewById. It has one final field per view that has an id: labels,
 * number-entry EditTexts, save and restore buttons, a toolbar, a scroll view and an ad banner.
 * Instances come from the static inflate and bind methods, which hand the layout id to
 * ViewDataBinding, and the library then builds the concrete subclass. That subclass passes every
 * view, by position, into the protected constructor here. Fields are assigned once and never
 * change, so a binding stays tied to the one view tree it was created from.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalleno.bloodpressure.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract because the view lookup lives in ActivityBlooddataneuBindingImpl, which casts each
 * mapped view and calls the protected constructor below; callers get a binding through inflate or
 * bind rather than by constructing one.
 */
public abstract class ActivityBlooddataneuBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView criticaldiastole;

  @NonNull
  public final TextView criticaldiastoleinfo;

  /**
   * Typed as EditText, like every field whose name ends in value or value2, so callers can read
   * and set its text directly; the TextView fields are display views that the user cannot edit.
   */
  @NonNull
  public final EditText criticaldiastolevalue;

  @NonNull
  public final TextView criticalpressure;

  @NonNull
  public final TextView criticalsystole;

  @NonNull
  public final TextView criticalsystoleinfo;

  @NonNull
  public final EditText criticalsystolevalue;

  @NonNull
  public final TextView diastolehighpressurelight;

  @NonNull
  public final TextView diastolehighpressurelight2;

  @NonNull
  public final TextView diastolehighpressurelightinfo;

  @NonNull
  public final TextView diastolehighpressurelightinfo2;

  @NonNull
  public final EditText diastolehighpressurelightvalue;

  @NonNull
  public final EditText diastolehighpressurelightvalue2;

  @NonNull
  public final TextView diastolekleinergleich;

  @NonNull
  public final TextView diastolelighthigh;

  @NonNull
  public final TextView diastolelighthigh2;

  @NonNull
  public final TextView diastolelighthighinfo;

  @NonNull
  public final TextView diastolelighthighinfo2;

  @NonNull
  public final EditText diastolemiddlepressurevalue;

  @NonNull
  public final EditText diastolemiddlepressurevalue2;

  @NonNull
  public final TextView extradiastolelighthighinfo2;

  @NonNull
  public final TextView extradiastolelighthightitle2;

  @NonNull
  public final EditText extradiastolelighthighvalue;

  @NonNull
  public final TextView extradiastolemiddlehighinfo;

  @NonNull
  public final TextView extradiastolemiddlehighinfo2;

  @NonNull
  public final TextView extradiastolemiddlehightext;

  @NonNull
  public final TextView extradiastolemiddlehightext2;

  @NonNull
  public final EditText extradiastolemiddlehighvalue;

  @NonNull
  public final EditText extradiastolemiddlehighvalue2;

  @NonNull
  public final TextView extrainfo;

  @NonNull
  public final TextView extralighthigh;

  @NonNull
  public final TextView extralighthighinfo;

  @NonNull
  public final TextView extralighthighinfo2;

  @NonNull
  public final TextView extralighthightitle;

  @NonNull
  public final TextView extralighthightitle2;

  @NonNull
  public final TextView extramiddlehighsystoletext;

  @NonNull
  public final TextView extramiddlehighsystoletext2;

  @NonNull
  public final EditText extrasystolelighthighvalue;

  @NonNull
  public final EditText extrasystolelighthighvalue2;

  @NonNull
  public final TextView extrasystolemiddlehighinfo;

  @NonNull
  public final TextView extrasystolemiddlehightext;

  @NonNull
  public final EditText extrasystolemiddlehighvalue;

  @NonNull
  public final EditText extrasystolemiddlehighvalue2;

  @NonNull
  public final TextView extrasystolemiddlehighvalueinfo2;

  @NonNull
  public final TextView highpressurelight;

  @NonNull
  public final TextView highpressurelighttitle;

  @NonNull
  public final TextView infotext;

  @NonNull
  public final EditText normaldiastolevalue;

  @NonNull
  public final TextView normalgreen;

  @NonNull
  public final EditText normalsystolevalue;

  /**
   * Exposed as MaterialButton rather than a plain Button, so callers can use Material-specific
   * methods on it without a cast.
   */
  @NonNull
  public final MaterialButton restorebutton;

  @NonNull
  public final MaterialButton savebutton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView systolehighpressure2;

  @NonNull
  public final TextView systolehighpressureinfo2;

  @NonNull
  public final TextView systolehighpressurelight;

  @NonNull
  public final TextView systolehighpressurelightinfo;

  @NonNull
  public final EditText systolehighpressurelightvalue;

  @NonNull
  public final EditText systolehighpressurelightvalue2;

  @NonNull
  public final TextView systolelighthigh;

  @NonNull
  public final TextView systolelighthigh2;

  @NonNull
  public final TextView systolelighthighinfo;

  /**
   * This name, like every field name here, mirrors its view id (R.id.systolemidddlepressurevalue2
   * in the subclass's table), so a rename has to happen in the layout, here and in the subclass
   * together.
   */
  @NonNull
  public final EditText systolemidddlepressurevalue2;

  @NonNull
  public final EditText systolemiddlepressurevalue;

  @NonNull
  public final TextView systolenormal;

  @NonNull
  public final TextView systolenormal2;

  @NonNull
  public final TextView systolenormal4;

  @NonNull
  public final TextView sytolelighthighinfo2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views positionally, in a fixed order that the subclass's super call must follow
   * argument for argument; many neighbours share a type, such as the long runs of TextView, so
   * swapping two of them still compiles but wires each field to the other's view.
   */
  protected ActivityBlooddataneuBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AdView adView, LinearLayout buttons, TextView criticaldiastole,
      TextView criticaldiastoleinfo, EditText criticaldiastolevalue, TextView criticalpressure,
      TextView criticalsystole, TextView criticalsystoleinfo, EditText criticalsystolevalue,
      TextView diastolehighpressurelight, TextView diastolehighpressurelight2,
      TextView diastolehighpressurelightinfo, TextView diastolehighpressurelightinfo2,
      EditText diastolehighpressurelightvalue, EditText diastolehighpressurelightvalue2,
      TextView diastolekleinergleich, TextView diastolelighthigh, TextView diastolelighthigh2,
      TextView diastolelighthighinfo, TextView diastolelighthighinfo2,
      EditText diastolemiddlepressurevalue, EditText diastolemiddlepressurevalue2,
      TextView extradiastolelighthighinfo2, TextView extradiastolelighthightitle2,
      EditText extradiastolelighthighvalue, TextView extradiastolemiddlehighinfo,
      TextView extradiastolemiddlehighinfo2, TextView extradiastolemiddlehightext,
      TextView extradiastolemiddlehightext2, EditText extradiastolemiddlehighvalue,
      EditText extradiastolemiddlehighvalue2, TextView extrainfo, TextView extralighthigh,
      TextView extralighthighinfo, TextView extralighthighinfo2, TextView extralighthightitle,
      TextView extralighthightitle2, TextView extramiddlehighsystoletext,
      TextView extramiddlehighsystoletext2, EditText extrasystolelighthighvalue,
      EditText extrasystolelighthighvalue2, TextView extrasystolemiddlehighinfo,
      TextView extrasystolemiddlehightext, EditText extrasystolemiddlehighvalue,
      EditText extrasystolemiddlehighvalue2, TextView extrasystolemiddlehighvalueinfo2,
      TextView highpressurelight, TextView highpressurelighttitle, TextView infotext,
      EditText normaldiastolevalue, TextView normalgreen, EditText normalsystolevalue,
      MaterialButton restorebutton, MaterialButton savebutton, ScrollView scrollView,
      TextView systolehighpressure2, TextView systolehighpressureinfo2,
      TextView systolehighpressurelight, TextView systolehighpressurelightinfo,
      EditText systolehighpressurelightvalue, EditText systolehighpressurelightvalue2,
      TextView systolelighthigh, TextView systolelighthigh2, TextView systolelighthighinfo,
      EditText systolemidddlepressurevalue2, EditText systolemiddlepressurevalue,
      TextView systolenormal, TextView systolenormal2, TextView systolenormal4,
      TextView sytolelighthighinfo2, Toolbar toolbar) {
    // The binding component, root view and count of observed local fields go to ViewDataBinding
    // before any field is set; the subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.buttons = buttons;
    this.criticaldiastole = criticaldiastole;
    this.criticaldiastoleinfo = criticaldiastoleinfo;
    this.criticaldiastolevalue = criticaldiastolevalue;
    this.criticalpressure = criticalpressure;
    this.criticalsystole = criticalsystole;
    this.criticalsystoleinfo = criticalsystoleinfo;
    this.criticalsystolevalue = criticalsystolevalue;
    this.diastolehighpressurelight = diastolehighpressurelight;
    this.diastolehighpressurelight2 = diastolehighpressurelight2;
    this.diastolehighpressurelightinfo = diastolehighpressurelightinfo;
    this.diastolehighpressurelightinfo2 = diastolehighpressurelightinfo2;
    this.diastolehighpressurelightvalue = diastolehighpressurelightvalue;
    this.diastolehighpressurelightvalue2 = diastolehighpressurelightvalue2;
    this.diastolekleinergleich = diastolekleinergleich;
    this.diastolelighthigh = diastolelighthigh;
    this.diastolelighthigh2 = diastolelighthigh2;
    this.diastolelighthighinfo = diastolelighthighinfo;
    this.diastolelighthighinfo2 = diastolelighthighinfo2;
    this.diastolemiddlepressurevalue = diastolemiddlepressurevalue;
    this.diastolemiddlepressurevalue2 = diastolemiddlepressurevalue2;
    this.extradiastolelighthighinfo2 = extradiastolelighthighinfo2;
    this.extradiastolelighthightitle2 = extradiastolelighthightitle2;
    this.extradiastolelighthighvalue = extradiastolelighthighvalue;
    this.extradiastolemiddlehighinfo = extradiastolemiddlehighinfo;
    this.extradiastolemiddlehighinfo2 = extradiastolemiddlehighinfo2;
    this.extradiastolemiddlehightext = extradiastolemiddlehightext;
    this.extradiastolemiddlehightext2 = extradiastolemiddlehightext2;
    this.extradiastolemiddlehighvalue = extradiastolemiddlehighvalue;
    this.extradiastolemiddlehighvalue2 = extradiastolemiddlehighvalue2;
    this.extrainfo = extrainfo;
    this.extralighthigh = extralighthigh;
    this.extralighthighinfo = extralighthighinfo;
    this.extralighthighinfo2 = extralighthighinfo2;
    this.extralighthightitle = extralighthightitle;
    this.extralighthightitle2 = extralighthightitle2;
    this.extramiddlehighsystoletext = extramiddlehighsystoletext;
    this.extramiddlehighsystoletext2 = extramiddlehighsystoletext2;
    this.extrasystolelighthighvalue = extrasystolelighthighvalue;
    this.extrasystolelighthighvalue2 = extrasystolelighthighvalue2;
    this.extrasystolemiddlehighinfo = extrasystolemiddlehighinfo;
    this.extrasystolemiddlehightext = extrasystolemiddlehightext;
    this.extrasystolemiddlehighvalue = extrasystolemiddlehighvalue;
    this.extrasystolemiddlehighvalue2 = extrasystolemiddlehighvalue2;
    this.extrasystolemiddlehighvalueinfo2 = extrasystolemiddlehighvalueinfo2;
    this.highpressurelight = highpressurelight;
    this.highpressurelighttitle = highpressurelighttitle;
    this.infotext = infotext;
    this.normaldiastolevalue = normaldiastolevalue;
    this.normalgreen = normalgreen;
    this.normalsystolevalue = normalsystolevalue;
    this.restorebutton = restorebutton;
    this.savebutton = savebutton;
    this.scrollView = scrollView;
    this.systolehighpressure2 = systolehighpressure2;
    this.systolehighpressureinfo2 = systolehighpressureinfo2;
    this.systolehighpressurelight = systolehighpressurelight;
    this.systolehighpressurelightinfo = systolehighpressurelightinfo;
    this.systolehighpressurelightvalue = systolehighpressurelightvalue;
    this.systolehighpressurelightvalue2 = systolehighpressurelightvalue2;
    this.systolelighthigh = systolelighthigh;
    this.systolelighthigh2 = systolelighthigh2;
    this.systolelighthighinfo = systolelighthighinfo;
    this.systolemidddlepressurevalue2 = systolemidddlepressurevalue2;
    this.systolemiddlepressurevalue = systolemiddlepressurevalue;
    this.systolenormal = systolenormal;
    this.systolenormal2 = systolenormal2;
    this.systolenormal4 = systolenormal4;
    this.sytolelighthighinfo2 = sytolelighthighinfo2;
    this.toolbar = toolbar;
  }

  /**
   * Parent-aware inflate: with attachToRoot true the new tree is added to root, as with
   * LayoutInflater, while a non-null root with false only supplies layout parameters; the default
   * component from DataBindingUtil is filled in.
   */
  @NonNull
  public static ActivityBlooddataneuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlooddataneuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_blooddataneu and returns the binding the library
    // creates for that layout; the explicit type argument gives the result this class's type.
    return ViewDataBinding.<ActivityBlooddataneuBinding>inflateInternal(inflater, R.layout.activity_blooddataneu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlooddataneuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree, for when the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlooddataneuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root has no parent and no parent-derived layout
    // parameters until the caller attaches it, for example through
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityBlooddataneuBinding>inflateInternal(inflater, R.layout.activity_blooddataneu, null, false, component);
  }

  /**
   * For a view tree that already exists; view must be the root of a tree inflated from
   * activity_blooddataneu, because the lookup goes by that layout id.
   */
  public static ActivityBlooddataneuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlooddataneuBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it; whether it yields
    // this type depends on the view having come from R.layout.activity_blooddataneu.
    return (ActivityBlooddataneuBinding)bind(component, view, R.layout.activity_blooddataneu);
  }
}
