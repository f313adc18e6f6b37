/*
 * Caches the views of the layout behind ActivityBloodsugarBinding and runs the data-binding
 * dirty-flag cycle for it. The public constructor has mapBindings walk the root's view tree into a
 * seven-slot array, and the private constructor casts each slot into the base class's view fields
 * before marking the binding dirty. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's own monitor: the first sets it, the second reports it and the
 * third clears it.
 */
package com.zalleno.bloodpressure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalleno.bloodpressure.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * This binding has no variables and no observed fields. It only caches views, so a rebind has
 * nothing to apply beyond clearing the dirty flags.
 */
public class ActivityBloodsugarBindingImpl extends ActivityBloodsugarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the mapBindings array where that view is stored. Slot 0 is
        // kept for the root, so the six ids fill slots 1 to 6 and the array needs 7 entries.
        sViewsWithIds.put(R.id.appbarlayout, 1);
        sViewsWithIds.put(R.id.getfiledude, 2);
        sViewsWithIds.put(R.id.imageview, 3);
        sViewsWithIds.put(R.id.textView10, 4);
        sViewsWithIds.put(R.id.textView7, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public ActivityBloodsugarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must stay one more than the highest slot in sViewsWithIds, or mapBindings
        // has no place for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBloodsugarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout. For example, slot 6 comes from
        // R.id.toolbar and is cast to Toolbar, so changing that view's type in the layout would
        // fail here with ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (AppBarLayout) bindings[1]
            , (MaterialButton) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (Toolbar) bindings[6]
            );
        this.activityImpressum.setTag(null);
        // setRootTag records this binding on the root view, so the data-binding library can find
        // it again from that view. invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, because there are no variables and no observed
                // fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, so callers always get true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. After this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
