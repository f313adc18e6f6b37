/*
 * Builds the activity_blooddataneu binding by locating views in an existing tree. A static table
 * maps each view id to a slot number, and mapBindings walks the root, filling a 72-entry array
 * with the view found for each slot; slot 0 is the root layout itself. The private constructor
 * casts every slot to its widget type and hands them to the parent constructor in that
 * constructor's parameter order. No expressions are evaluated, so the dirty-flag cycle
 * (invalidateAll, requestRebind, executeBindings) only sets and clears one flag under
 * synchronized(this), which keeps hasPendingBindings consistent across threads.
 */
package com.zalleno.bloodpressure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalleno.bloodpressure.R;

public class ActivityBlooddataneuBindingImpl extends ActivityBlooddataneuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Keys are R.id values and values are slots in the bindings array; each slot is used once,
        // and the largest (71) fixes the array size of 72 at the mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because slot 0 holds the root RelativeLayout, read back as
        // bindings[0] below; for example R.id.toolbar lands in bindings[1], which is cast to
        // Toolbar and passed as the last parent argument.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.infotext, 4);
        sViewsWithIds.put(R.id.normalgreen, 5);
        sViewsWithIds.put(R.id.systolenormal, 6);
        sViewsWithIds.put(R.id.systolenormal2, 7);
        sViewsWithIds.put(R.id.normalsystolevalue, 8);
        sViewsWithIds.put(R.id.systolenormal4, 9);
        sViewsWithIds.put(R.id.diastolekleinergleich, 10);
        sViewsWithIds.put(R.id.normaldiastolevalue, 11);
        sViewsWithIds.put(R.id.highpressurelighttitle, 12);
        sViewsWithIds.put(R.id.systolehighpressurelight, 13);
        sViewsWithIds.put(R.id.systolehighpressurelightinfo, 14);
        sViewsWithIds.put(R.id.systolehighpressurelightvalue, 15);
        sViewsWithIds.put(R.id.systolehighpressure2, 16);
        sViewsWithIds.put(R.id.systolehighpressureinfo2, 17);
        sViewsWithIds.put(R.id.systolehighpressurelightvalue2, 18);
        sViewsWithIds.put(R.id.diastolehighpressurelight, 19);
        sViewsWithIds.put(R.id.diastolehighpressurelightinfo, 20);
        sViewsWithIds.put(R.id.diastolehighpressurelightvalue, 21);
        sViewsWithIds.put(R.id.diastolehighpressurelight2, 22);
        sViewsWithIds.put(R.id.diastolehighpressurelightinfo2, 23);
        sViewsWithIds.put(R.id.diastolehighpressurelightvalue2, 24);
        sViewsWithIds.put(R.id.highpressurelight, 25);
        sViewsWithIds.put(R.id.systolelighthigh, 26);
        sViewsWithIds.put(R.id.systolelighthighinfo, 27);
        sViewsWithIds.put(R.id.systolemiddlepressurevalue, 28);
        sViewsWithIds.put(R.id.systolelighthigh2, 29);
        sViewsWithIds.put(R.id.sytolelighthighinfo2, 30);
        sViewsWithIds.put(R.id.systolemidddlepressurevalue2, 31);
        sViewsWithIds.put(R.id.diastolelighthigh, 32);
        sViewsWithIds.put(R.id.diastolelighthighinfo, 33);
        sViewsWithIds.put(R.id.diastolemiddlepressurevalue, 34);
        sViewsWithIds.put(R.id.diastolelighthigh2, 35);
        sViewsWithIds.put(R.id.diastolelighthighinfo2, 36);
        sViewsWithIds.put(R.id.diastolemiddlepressurevalue2, 37);
        sViewsWithIds.put(R.id.criticalpressure, 38);
        sViewsWithIds.put(R.id.criticalsystole, 39);
        sViewsWithIds.put(R.id.criticalsystoleinfo, 40);
        sViewsWithIds.put(R.id.criticalsystolevalue, 41);
        sViewsWithIds.put(R.id.criticaldiastole, 42);
        sViewsWithIds.put(R.id.criticaldiastoleinfo, 43);
        sViewsWithIds.put(R.id.criticaldiastolevalue, 44);
        sViewsWithIds.put(R.id.extrainfo, 45);
        sViewsWithIds.put(R.id.extralighthigh, 46);
        sViewsWithIds.put(R.id.extralighthightitle, 47);
        sViewsWithIds.put(R.id.extralighthighinfo, 48);
        sViewsWithIds.put(R.id.extrasystolelighthighvalue, 49);
        sViewsWithIds.put(R.id.extralighthightitle2, 50);
        sViewsWithIds.put(R.id.extralighthighinfo2, 51);
        sViewsWithIds.put(R.id.extrasystolelighthighvalue2, 52);
        sViewsWithIds.put(R.id.extradiastolelighthighinfo2, 53);
        sViewsWithIds.put(R.id.extradiastolelighthightitle2, 54);
        sViewsWithIds.put(R.id.extradiastolelighthighvalue, 55);
        sViewsWithIds.put(R.id.extramiddlehighsystoletext, 56);
        sViewsWithIds.put(R.id.extramiddlehighsystoletext2, 57);
        sViewsWithIds.put(R.id.extrasystolemiddlehighinfo, 58);
        sViewsWithIds.put(R.id.extrasystolemiddlehighvalue, 59);
        sViewsWithIds.put(R.id.extrasystolemiddlehightext, 60);
        sViewsWithIds.put(R.id.extrasystolemiddlehighvalueinfo2, 61);
        sViewsWithIds.put(R.id.extrasystolemiddlehighvalue2, 62);
        sViewsWithIds.put(R.id.extradiastolemiddlehightext, 63);
        sViewsWithIds.put(R.id.extradiastolemiddlehighinfo, 64);
        sViewsWithIds.put(R.id.extradiastolemiddlehighvalue, 65);
        sViewsWithIds.put(R.id.extradiastolemiddlehightext2, 66);
        sViewsWithIds.put(R.id.extradiastolemiddlehighinfo2, 67);
        sViewsWithIds.put(R.id.extradiastolemiddlehighvalue2, 68);
        sViewsWithIds.put(R.id.buttons, 69);
        sViewsWithIds.put(R.id.restorebutton, 70);
        sViewsWithIds.put(R.id.savebutton, 71);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBlooddataneuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 72 is the highest slot, 71, plus the root in slot 0; mapBindings searches root for each
        // id listed in sViewsWithIds and stores the view it finds under that id's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * A separate constructor lets the array from mapBindings be read many times in the super call,
     * which has to be the first statement and so cannot follow a local variable.
     */
    private ActivityBlooddataneuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Each later argument reads the slot of the id that
        // matches the parent parameter at the same position: the second parameter, buttons, gets
        // bindings[69] because sViewsWithIds maps R.id.buttons to 69. A slot whose view does not
        // match its cast fails with ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[2]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.EditText) bindings[44]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.EditText) bindings[41]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[37]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.EditText) bindings[55]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[66]
            , (android.widget.EditText) bindings[65]
            , (android.widget.EditText) bindings[68]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.EditText) bindings[49]
            , (android.widget.EditText) bindings[52]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (android.widget.EditText) bindings[59]
            , (android.widget.EditText) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[70]
            , (com.google.android.material.button.MaterialButton) bindings[71]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root slot is cast to RelativeLayout, so the layout's top element has to be of that
        // type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Resets the root element's tag before setRootTag links this binding to root, which lets a
        // later bind or DataBindingUtil.getBinding on the same view return this instance rather
        // than build another.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so hasPendingBindings reports true
        // from construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses; any nonzero value means a pass is
                // pending, and writing it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules a later pass instead of running
        // executeBindings at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers use, so a caller on another thread sees
        // either the pending or the cleared state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the parent was told there are 0 observed local fields, so no
        // change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view is bound to an expression; afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
