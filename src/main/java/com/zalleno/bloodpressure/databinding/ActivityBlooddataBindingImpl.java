/*
 * Concrete binding for activity_blooddata: it finds each view once, by id, hands them to the
 * abstract parent, and otherwise only tracks a dirty flag. The public constructor calls
 * mapBindings over the root with an 80-slot array. sViewsWithIds assigns each of 79 ids a slot
 * from 1 to 79, and slot 0 holds the root. The private constructor then casts each slot to its
 * widget type. setVariable, onFieldChange and executeBindings change no view. mDirtyFlags, guarded
 * by the instance lock, is the only state these hooks share.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalleno.bloodpressure.R;

public class ActivityBlooddataBindingImpl extends ActivityBlooddataBinding {

    /**
     * No included layouts are described, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. The indexes run from 1 to 79 with no
     * gaps or repeats, leaving 0 for the root, which is why mapBindings is asked for 80 slots. For
     * example, R.id.criticaldiastole maps to 43, and bindings[43] is the fourth view argument to
     * the parent constructor, so it becomes the criticaldiastole field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ad_view_container, 2);
        sViewsWithIds.put(R.id.adView, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.infotext, 5);
        sViewsWithIds.put(R.id.normalgreen, 6);
        sViewsWithIds.put(R.id.systolenormal, 7);
        sViewsWithIds.put(R.id.systolenormal2, 8);
        sViewsWithIds.put(R.id.normalsystolevalue, 9);
        sViewsWithIds.put(R.id.systolenormal4, 10);
        sViewsWithIds.put(R.id.diastolekleinergleich, 11);
        sViewsWithIds.put(R.id.normaldiastolevalue, 12);
        sViewsWithIds.put(R.id.highpressurelighttitle, 13);
        sViewsWithIds.put(R.id.systolehighpressurelight, 14);
        sViewsWithIds.put(R.id.systolehighpressurelightinfo, 15);
        sViewsWithIds.put(R.id.systolehighpressurelightvalue, 16);
        sViewsWithIds.put(R.id.systolehighpressure2, 17);
        sViewsWithIds.put(R.id.systolehighpressureinfo2, 18);
        sViewsWithIds.put(R.id.systolehighpressurelightvalue2, 19);
        sViewsWithIds.put(R.id.diastolehighpressurelight, 20);
        sViewsWithIds.put(R.id.diastolehighpressurelightinfo, 21);
        sViewsWithIds.put(R.id.diastolehighpressurelightvalue, 22);
        sViewsWithIds.put(R.id.diastolehighpressurelight2, 23);
        sViewsWithIds.put(R.id.diastolehighpressurelightinfo2, 24);
        sViewsWithIds.put(R.id.diastolehighpressurelightvalue2, 25);
        sViewsWithIds.put(R.id.highpressurelight, 26);
        sViewsWithIds.put(R.id.systolelighthigh, 27);
        sViewsWithIds.put(R.id.systolelighthighinfo, 28);
        sViewsWithIds.put(R.id.systolemiddlepressurevalue, 29);
        sViewsWithIds.put(R.id.systolelighthigh2, 30);
        sViewsWithIds.put(R.id.sytolelighthighinfo2, 31);
        sViewsWithIds.put(R.id.systolemidddlepressurevalue2, 32);
        sViewsWithIds.put(R.id.diastolelighthigh, 33);
        sViewsWithIds.put(R.id.diastolelighthighinfo, 34);
        sViewsWithIds.put(R.id.diastolemiddlepressurevalue, 35);
        sViewsWithIds.put(R.id.diastolelighthigh2, 36);
        sViewsWithIds.put(R.id.diastolelighthighinfo2, 37);
        sViewsWithIds.put(R.id.diastolemiddlepressurevalue2, 38);
        sViewsWithIds.put(R.id.criticalpressure, 39);
        sViewsWithIds.put(R.id.criticalsystole, 40);
        sViewsWithIds.put(R.id.criticalsystoleinfo, 41);
        sViewsWithIds.put(R.id.criticalsystolevalue, 42);
        sViewsWithIds.put(R.id.criticaldiastole, 43);
        sViewsWithIds.put(R.id.criticaldiastoleinfo, 44);
        sViewsWithIds.put(R.id.criticaldiastolevalue, 45);
        sViewsWithIds.put(R.id.extrainfo, 46);
        sViewsWithIds.put(R.id.extralighthigh, 47);
        sViewsWithIds.put(R.id.extralighthightitle, 48);
        sViewsWithIds.put(R.id.extralighthighinfo, 49);
        sViewsWithIds.put(R.id.extrasystolelighthighvalue, 50);
        sViewsWithIds.put(R.id.extralighthightitle2, 51);
        sViewsWithIds.put(R.id.extralighthighinfo2, 52);
        sViewsWithIds.put(R.id.extrasystolelighthighvalue2, 53);
        sViewsWithIds.put(R.id.extradiastolelighthighinfo2, 54);
        sViewsWithIds.put(R.id.extradiastolelighthightitle2, 55);
        sViewsWithIds.put(R.id.extradiastolelighthighvalue, 56);
        sViewsWithIds.put(R.id.extramiddlehighsystoletext, 57);
        sViewsWithIds.put(R.id.extramiddlehighsystoletext2, 58);
        sViewsWithIds.put(R.id.extrasystolemiddlehighinfo, 59);
        sViewsWithIds.put(R.id.extrasystolemiddlehighvalue, 60);
        sViewsWithIds.put(R.id.extrasystolemiddlehightext, 61);
        sViewsWithIds.put(R.id.extrasystolemiddlehighvalueinfo2, 62);
        sViewsWithIds.put(R.id.extrasystolemiddlehighvalue2, 63);
        sViewsWithIds.put(R.id.extradiastolemiddlehightext, 64);
        sViewsWithIds.put(R.id.extradiastolemiddlehighinfo, 65);
        sViewsWithIds.put(R.id.extradiastolemiddlehighvalue, 66);
        sViewsWithIds.put(R.id.extradiastolemiddlehightext2, 67);
        sViewsWithIds.put(R.id.extradiastolemiddlehighinfo2, 68);
        sViewsWithIds.put(R.id.extradiastolemiddlehighvalue2, 69);
        sViewsWithIds.put(R.id.nostandardpressure, 70);
        sViewsWithIds.put(R.id.nostandardsystole, 71);
        sViewsWithIds.put(R.id.nostandardsystoleinfo, 72);
        sViewsWithIds.put(R.id.nostandardsystolevalue, 73);
        sViewsWithIds.put(R.id.nostandarddiastole, 74);
        sViewsWithIds.put(R.id.nostandarddiastoleinfo, 75);
        sViewsWithIds.put(R.id.nostandarddiastolevalue, 76);
        sViewsWithIds.put(R.id.buttons, 77);
        sViewsWithIds.put(R.id.restorebutton, 78);
        sViewsWithIds.put(R.id.savebutton, 79);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks root once and fills an 80-element array with the root at index 0 and each
     * view whose id appears in sViewsWithIds. The array then goes to the private constructor. An
     * id that is absent from the inflated layout leaves its slot null, and the matching field ends
     * up null.
     */
    public ActivityBlooddataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the widget in the layout, or construction fails with
     * ClassCastException. The arguments follow the parent constructor's parameter order, not the
     * slot numbers, which is why the indexes jump (3, 2, 77, 43 …).
     */
    private ActivityBlooddataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.EditText) bindings[45]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.EditText) bindings[42]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[38]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.EditText) bindings[56]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[67]
            , (android.widget.EditText) bindings[66]
            , (android.widget.EditText) bindings[69]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.EditText) bindings[50]
            , (android.widget.EditText) bindings[53]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.EditText) bindings[60]
            , (android.widget.EditText) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.EditText) bindings[76]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.EditText) bindings[73]
            , (com.google.android.material.button.MaterialButton) bindings[78]
            , (com.google.android.material.button.MaterialButton) bindings[79]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // bindings[0] is the root entry from mapBindings, cast to RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read by this point.
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. With no expressions to apply, the
        // eventual executeBindings only clears the flag.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks the base class to schedule
     * executeBindings. requestRebind is called after the synchronized block, so scheduling does
     * not hold the lock.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so their reads and writes
        // of mDirtyFlags do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag bit is set. That covers construction (all 64 bits set) and after
     * invalidateAll (0x1). It reports false once executeBindings has zeroed the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value, stores and applies nothing, and always reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered (the local field count is 0), so this never asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets mDirtyFlags to 0 under the lock. No view is touched, and afterwards
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
