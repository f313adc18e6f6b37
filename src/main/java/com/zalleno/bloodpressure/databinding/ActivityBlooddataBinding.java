/*
 * Holds one typed, final reference to each view of the activity_blooddata layout. Static factories
 * either inflate that layout or wrap a view tree that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_blooddata, and both bind
 * overloads end in ViewDataBinding.bind with the same layout id. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and then delegate. The class is abstract:
 * a subclass finds each view and passes it to the protected constructor, which hands the root to
 * ViewDataBinding and stores the rest in the fields.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public abstract class ActivityBlooddataBinding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order, and each is named after its view id. adView is
     * the AdView under R.id.adView. adViewContainer, below, comes from R.id.ad_view_container, the
     * only id here whose spelling differs from its field name. Renaming an id in the layout
     * therefore also renames the matching field that callers use.
     */
    @NonNull
    public final AdView adView;

    @NonNull
    public final FrameLayout adViewContainer;

    /**
     * The LinearLayout found under R.id.buttons. restorebutton and savebutton have their own ids
     * and fields, so code can reach them directly without searching inside this container.
     */
    @NonNull
    public final LinearLayout buttons;

    /**
     * Every field whose name ends in value or value2 is an EditText, and every EditText here is
     * named that way. The other members of each group (labels, info texts, titles) are TextViews,
     * so text typed into the form is read only from the value fields.
     */
    @NonNull
    public final TextView criticaldiastole;

    @NonNull
    public final TextView criticaldiastoleinfo;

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

    /**
     * Fields with a trailing 2 are separate views with their own ids, not aliases. For example,
     * diastolehighpressurelight and diastolehighpressurelight2 are two TextViews filled from two
     * different slots, so setting text on one leaves the other unchanged.
     */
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

    /**
     * These two EditTexts belong with the extralighthigh labels (extralighthightitle,
     * extralighthighinfo and their 2 variants), even though the labels' names lack the word
     * systole.
     */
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

    @NonNull
    public final TextView nostandarddiastole;

    @NonNull
    public final TextView nostandarddiastoleinfo;

    @NonNull
    public final EditText nostandarddiastolevalue;

    @NonNull
    public final TextView nostandardpressure;

    @NonNull
    public final TextView nostandardsystole;

    @NonNull
    public final TextView nostandardsystoleinfo;

    @NonNull
    public final EditText nostandardsystolevalue;

    /**
     * restorebutton and savebutton are MaterialButtons, and nothing in this class attaches
     * listeners to them. Click handling has to be set up by whoever holds the binding.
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
     * Spelled exactly as its id R.id.systolemidddlepressurevalue2, unlike its partner
     * systolemiddlepressurevalue. Code that pairs the two must use both spellings as they stand.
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

    /**
     * Named exactly as its id R.id.sytolelighthighinfo2, while its partner is
     * systolelighthighinfo. Both spellings must be used as they are.
     */
    @NonNull
    public final TextView sytolelighthighinfo2;

    @NonNull
    public final Toolbar toolbar;

    protected ActivityBlooddataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdView adView, FrameLayout adViewContainer, LinearLayout buttons,
            TextView criticaldiastole, TextView criticaldiastoleinfo, EditText criticaldiastolevalue,
            TextView criticalpressure, TextView criticalsystole, TextView criticalsystoleinfo,
            EditText criticalsystolevalue, TextView diastolehighpressurelight,
            TextView diastolehighpressurelight2, TextView diastolehighpressurelightinfo,
            TextView diastolehighpressurelightinfo2, EditText diastolehighpressurelightvalue,
            EditText diastolehighpressurelightvalue2, TextView diastolekleinergleich,
            TextView diastolelighthigh, TextView diastolelighthigh2, TextView diastolelighthighinfo,
            TextView diastolelighthighinfo2, EditText diastolemiddlepressurevalue,
            EditText diastolemiddlepressurevalue2, TextView extradiastolelighthighinfo2,
            TextView extradiastolelighthightitle2, EditText extradiastolelighthighvalue,
            TextView extradiastolemiddlehighinfo, TextView extradiastolemiddlehighinfo2,
            TextView extradiastolemiddlehightext, TextView extradiastolemiddlehightext2,
            EditText extradiastolemiddlehighvalue, EditText extradiastolemiddlehighvalue2,
            TextView extrainfo, TextView extralighthigh, TextView extralighthighinfo,
            TextView extralighthighinfo2, TextView extralighthightitle,
            TextView extralighthightitle2, TextView extramiddlehighsystoletext,
            TextView extramiddlehighsystoletext2, EditText extrasystolelighthighvalue,
            EditText extrasystolelighthighvalue2, TextView extrasystolemiddlehighinfo,
            TextView extrasystolemiddlehightext, EditText extrasystolemiddlehighvalue,
            EditText extrasystolemiddlehighvalue2, TextView extrasystolemiddlehighvalueinfo2,
            TextView highpressurelight, TextView highpressurelighttitle, TextView infotext,
            EditText normaldiastolevalue, TextView normalgreen, EditText normalsystolevalue,
            TextView nostandarddiastole, TextView nostandarddiastoleinfo,
            EditText nostandarddiastolevalue, TextView nostandardpressure,
            TextView nostandardsystole, TextView nostandardsystoleinfo,
            EditText nostandardsystolevalue, MaterialButton restorebutton,
            MaterialButton savebutton, ScrollView scrollView, TextView systolehighpressure2,
            TextView systolehighpressureinfo2, TextView systolehighpressurelight,
            TextView systolehighpressurelightinfo, EditText systolehighpressurelightvalue,
            EditText systolehighpressurelightvalue2, TextView systolelighthigh,
            TextView systolelighthigh2, TextView systolelighthighinfo,
            EditText systolemidddlepressurevalue2, EditText systolemiddlepressurevalue,
            TextView systolenormal, TextView systolenormal2, TextView systolenormal4,
            TextView sytolelighthighinfo2, Toolbar toolbar) {
        // _localFieldCount sizes the base class's tracking of observed fields. The subclass passes
        // 0, matching its onFieldChange, which ignores every change.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.adViewContainer = adViewContainer;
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
        this.nostandarddiastole = nostandarddiastole;
        this.nostandarddiastoleinfo = nostandarddiastoleinfo;
        this.nostandarddiastolevalue = nostandarddiastolevalue;
        this.nostandardpressure = nostandardpressure;
        this.nostandardsystole = nostandardsystole;
        this.nostandardsystoleinfo = nostandardsystoleinfo;
        this.nostandardsystolevalue = nostandardsystolevalue;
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
     * Inflates activity_blooddata with the default binding component. With attachToRoot false,
     * root only supplies layout parameters, and the caller must add the returned root view to a
     * parent itself.
     */
    @NonNull
    public static ActivityBlooddataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal for R.layout.activity_blooddata and returns the
     * binding typed as this class. The component, which may be null, is passed through to that
     * binding.
     */
    @NonNull
    @Deprecated
    public static ActivityBlooddataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBlooddataBinding>inflateInternal(inflater, R.layout.activity_blooddata, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent by delegating with the default component. The call reaches
     * inflateInternal with a null root and attachToRoot false, so the new root view has no parent.
     */
    @NonNull
    public static ActivityBlooddataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation as the single-argument overload, but the caller chooses the component instead
     * of the default one.
     */
    @NonNull
    @Deprecated
    public static ActivityBlooddataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityBlooddataBinding>inflateInternal(inflater, R.layout.activity_blooddata, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from activity_blooddata, using the default
     * component.
     */
    public static ActivityBlooddataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlooddataBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for R.layout.activity_blooddata on this view.
        // The cast assumes that binding is an instance of this class.
        return (ActivityBlooddataBinding)bind(component, view, R.layout.activity_blooddata);
    }
}
